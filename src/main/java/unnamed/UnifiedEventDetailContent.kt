/*
 * Composable content for an event detail screen. It collects the record UI state and the card
 * model, observes the learning object as a Training, and renders the detail section inside a lock
 * overlay. Theme colours, date format, the user's time zone offset and the tablet flag come from
 * the fragment's view models and resources.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.getThemeColors
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Shows the event detail card of [fragment] inside a container that reflects whether the card is locked.
 */
@Composable
fun UnifiedEventDetailContent(fragment: UnifiedEventDetailFragment) {
    val uiState by fragment.viewModel.recordState.collectAsState()
    val pageState = fragment.detailModel.pageState
    // Reading the card model through collectAsState means a new card model triggers recomposition,
    // which re-evaluates the lock state below.
    val cardModel = fragment.viewModel.cardModelFlow.collectAsState().value

    val result = fragment.learningViewModel.learningObject?.observeAsState()
    // This is null when there is no learning object LiveData, no value yet, or data that is not a
    // Training.
    val training = result?.value?.data as? Training

    Box(modifier = Modifier) {
        // Without a card model the content is treated as unlocked.
        val isLocked = cardModel != null && isLockedForUser(cardModel)

        Box(modifier = Modifier.lockOverlay(isLocked, false)) {
            // remember keyed on the fragment keeps the same handler across recompositions until
            // the fragment changes.
            val onCardAction = remember(fragment) { EventDetailActionHandler(fragment, 2) }

            val theme = fragment.learningViewModel.user.theme.target
            // When the user has no theme, themeColors is passed to the detail section as null.
            val detailThemeColors = if (theme != null) {
                getThemeColors(theme, fragment.requireContext())
            } else {
                null
            }
            val dateFormat = fragment.learningViewModel.user.dateFormat
            val timeZoneUtcOffsetOfUser = fragment.learningViewModel.user.timeZoneUtcOffsetOfUser
            val onEventAction = remember(fragment) { EventDetailClickHandler(fragment, 3) }
            val isTablet = fragment.resources.getBoolean(R.bool.isTablet)
            detailSection(
                smartCardModel = uiState.smartCard,
                onCardAction = onCardAction,
                themeColors = detailThemeColors,
                dateFormat = dateFormat,
                timeZoneUtcOffsetOfUser = timeZoneUtcOffsetOfUser,
                onEventAction = onEventAction,
                isTablet = isTablet,
                pageState = pageState,
                showActions = true,
                training = training,
                isEvent = true
            )
        }
    }
}
