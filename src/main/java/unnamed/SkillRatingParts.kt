/*
 * Builds the parts of the skill-rating screen: the route to the shared single-choice picker, the
 * listener that takes the picker's answer, one card per rating scale, and small sheet and toast
 * helpers. Data goes round a loop keyed by the dialog types 100, 101 and 102. RatingRow's tap
 * calls openRatingPicker with its type. RatingResultListener writes the picked id into the
 * matching field of its fragment's view model's progressState. RatingRow reads that field from the
 * progressState it collects and passes it to onValueChanged. The three places must agree on the
 * codes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SelectionModel
import com.zalnovik.learning.skills.rate.RateSkillFragment
import kotlinx.coroutines.flow.update

/**
 * Rate a skill: the rating screen's navigation: back, and the shared single-choice picker (graphSelection)
 * for a rating scale, whose answer comes back as SINGLE_SELECTED_ITEM with the scale's dialog type as REQUEST_CODE.
 */
class RateSkillNavigation(val navController: NavController) {

    /**
     * Held as a function value, so it can be passed on as it is; each call goes up one destination
     * through navigateUp.
     */
    val navigateBack: () -> Unit = { navController.navigateUp() }

    /**
     * The current pick is passed as a one-element array of preselected ids. dialogType is passed
     * as additionalInfo and must be 100, 101 or 102 for RatingResultListener to send the answer
     * anywhere.
     */
    fun openRatingPicker(selectionModel: SelectionModel, selected: String, title: String, dialogType: Int) {
        navController.navigate(
            R.id.graphSelection,
            BundleBuilder.createBundle(
                "selectionModel" to selectionModel,
                "selectedItems" to arrayOf(selected),
                "themeColor" to ContextCompat.getColor(navController.context, R.color.color_primary),
                "title" to title,
                "isSingleMode" to true,
                "shouldHideClearButton" to true,
                "shouldHideSelectAllButton" to true,
                "additionalInfo" to dialogType
            ),
            null
        )
    }
}

/**
 * The rating picker's answer (RateSkillFragment's SINGLE_SELECTED_ITEM listener): the picked score's id goes to
 * the scale the request code names (100 proficiency, 101 enjoyment, 102 interest).
 */
class RatingResultListener(private val fragment: RateSkillFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // On API 33 (TIRAMISU) and later the typed getParcelable is used, and older releases fall
        // back to the deprecated untyped call with a nullable cast. A bundle with no item returns
        // before the state is touched.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("SINGLE_SELECTED_ITEM", SelectionModel.Item::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("SINGLE_SELECTED_ITEM") as SelectionModel.Item?
        } ?: return
        // update applies the copy to the current state. A REQUEST_CODE outside 100 to 102, or a
        // missing one (getInt gives 0), leaves the state unchanged. For example, code 101 with
        // item id "3" sets only enjoymentRating to "3".
        fragment.viewModel.progressState.update {
            when (bundle.getInt("REQUEST_CODE")) {
                100 -> it.copy(proficiencyRating = item.id)
                101 -> it.copy(enjoymentRating = item.id)
                102 -> it.copy(interestRating = item.id)
                else -> it
            }
        }
    }
}

/**
 * One rating scale of the template: its picked score (opens the picker) and its comment. A score picked in the
 * picker is handed to [onValueChanged].
 */
@Composable
fun RatingRow(
    viewModel: SkillsDashboardViewModel,
    navigationHelper: RateSkillNavigation,
    title: String,
    selectionModel: SelectionModel,
    comment: String,
    dialogType: Int,
    selectedValue: String,
    showRating: Boolean,
    showComment: Boolean,
    errorMsg: String,
    onValueChanged: (String) -> Unit
) {
    // Collected so that a new pick from the picker recomposes this row.
    val progress = viewModel.progressState.collectAsState().value
    // Picks the rating field this row follows. Unlike RatingResultListener, any type other than
    // 100 or 101 reads the interest rating.
    val picked = when (dialogType) {
        100 -> progress.proficiencyRating
        101 -> progress.enjoymentRating
        else -> progress.interestRating
    }
    // Runs again only when the picked id changes, and once on entry if a value is already set;
    // null is skipped. selectedValue still comes from the caller, so the label changes only if
    // onValueChanged leads the caller to pass the new id.
    LaunchedEffect(picked) { picked?.let(onValueChanged) }
    Card(
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors().copy(containerColor = Color.White),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            if (showRating) {
                // Finds the label by id among the scale's items. With no match, because nothing is
                // picked or the id is not in this scale, errorMsg is shown in grey as the prompt.
                val label = selectionModel.items.firstOrNull { it.id == selectedValue }?.label
                Text(
                    text = label ?: errorMsg,
                    color = if (label == null) colorResource(R.color.gray_text) else Color.Black,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .clickable { navigationHelper.openRatingPicker(selectionModel, selectedValue, title, dialogType) }
                        .padding(vertical = 8.dp)
                )
            }
            // Each keystroke is written into the comment field that matches dialogType, with any
            // other type going to interestComment. The field shows the caller's comment, so typed
            // text appears only once the caller passes the updated value back.
            if (showComment) {
                OutlinedTextField(
                    value = comment,
                    onValueChange = { text ->
                        viewModel.progressState.update {
                            when (dialogType) {
                                100 -> it.copy(proficiencyComment = text)
                                101 -> it.copy(enjoymentComment = text)
                                else -> it.copy(interestComment = text)
                            }
                        }
                    },
                    label = { Text(stringResource(R.string.rate_comment)) },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                )
            }
        }
    }
}

/** Shows [message] once as a toast, at once (the caller may leave the screen in the same composition). */
@Composable
fun ShowToast(message: String) {
    val context = LocalContext.current
    // remember is keyed on message, so the toast shows once per distinct message. A recomposition
    // with the same text shows nothing, and a changed message shows a new toast.
    remember(message) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
}

/** The skills screens' bottom sheet. */
@Composable
fun CustomBottomSheetDialog(
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    containerColor: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState, containerColor = containerColor, content = content)
}

/** A bottom sheet's header: its title and the close button. */
@Composable
fun CustomBottomSheetHeader(navigationAction: () -> Unit, title: String) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title the row's free width and keeps the close button at the end.
        Text(text = title, modifier = Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        IconButton(onClick = navigationAction) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.content_desc_close)) }
    }
}
