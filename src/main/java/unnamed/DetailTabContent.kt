/*
 * Composable that collects the fragment view model's detail state and, only when it holds a smart
 * card, draws that card through aboutSection on a grey background. collectAsState makes it
 * recompose on each new state emitted by detailStateFlow.
 */
package unnamed

import timber.log.Timber

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import com.zalnovik.learning.R

@Composable
internal fun DetailTabContent(
    fragment: UnifiedDetailTabFragment
) {
    val viewModel = fragment.viewModel
    val uiState by viewModel.detailStateFlow.collectAsState()
    val smartCard = uiState.smartCard
    // With no smart card nothing is drawn, not even the background column.
    smartCard?.let {
        Timber.v("Unified Detail TAB smartCard is found")
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.gray_background),
                    RectangleShape
                )
        ) {
            // remember keeps one click callback across recompositions until the fragment or the
            // card changes.
            val smartCardClickCallback = remember(fragment, it) {
                SmartCardClickLambda(fragment, it)
            }
            // A missing date format argument falls back to an empty string, while the timezone
            // format may stay null.
            val serverDateFormat = fragment.arguments?.getString("user_date_format") ?: ""
            val serverTimezoneFormat = fragment.arguments?.getString("user_timezone_format")
            aboutSection(
                it,
                smartCardClickCallback,
                serverDateFormat,
                serverTimezoneFormat,
                false
            )
        }
    }
}
