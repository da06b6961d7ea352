/*
 * Lays out a bottom sheet body as a title bar stacked above a selection surface. The dismiss
 * action and title go to TitleBar. The options, the selection listener and the connectivity object
 * are wrapped into an OptionsSelectionCallback, which the surface receives. That callback is
 * remembered against those three inputs, so it is rebuilt only when one of them changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R

/**
 * Declared as an extension on BottomSheetDialogScope, so it can only be called from inside that
 * scope.
 */
@Composable
fun BottomSheetDialogScope.CustomBottomSheetContent(
    onDismiss: () -> Unit,
    title: String,
    options: List<SingleSelectionBottomSheetComposeList>,
    onSingleSelectionChanged: (SingleSelectionBottomSheetComposeList?) -> Unit,
    viewModel: NetworkConnectivityLiveData
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title Bar
        TitleBar(
            onDismiss = onDismiss,
            title = title
        )

        // Single Selection Callback Setup
        val selectionCallback =
            remember(options, onSingleSelectionChanged, viewModel) {
                // Creating this inside remember lets recompositions with unchanged inputs reuse
                // the same callback, so the surface is not handed a new object each time.
                OptionsSelectionCallback(
                    viewModel = viewModel,
                    options = options,
                    onSingleSelectionChanged = onSingleSelectionChanged
                )
            }
        // The order of the modifiers matters. The gray rectangle is drawn first across the whole
        // area, the 24 dp padding then insets what follows, and the white rounded card is drawn
        // only inside that inset, leaving a gray border around it.
        BottomSheetSurface(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.gray_background),
                    shape = RectangleShape
                ) // Applying background color
                .padding(24.dp)
                .background(
                    colorResource(id = R.color.white),
                    shape = RoundedCornerShape(16.dp)
                ),
            selectionCallback = selectionCallback
        )
    }
}
