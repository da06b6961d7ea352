package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment

/*
 * The unified LO detail's social actions and training buttons, written from their callers
 * (UnifiedLoDetailFragment.onSmartCardAction, TrainingActions).
 */

/** Likes the card shown, or takes the like back (the card's social state, SocialActionViewModel). */
fun likeCard(viewModel: SocialActionViewModel) {
    val state = viewModel.uiState.value
    if (state.cardId.isNotEmpty()) viewModel.toggleLike(FeedItemType.Card, state.cardId, !state.isLiked)
}

/** Bookmarks the card shown, or takes the bookmark off. */
fun bookmarkCard(viewModel: SocialActionViewModel) {
    val state = viewModel.uiState.value
    if (state.cardId.isNotEmpty()) viewModel.toggleBookmark(state.cardId, !state.isBookMarked)
}

/** A training's primary and secondary actions side by side; an action without a text is not shown. */
@Composable
fun TrainingActionButtons(
    primaryText: String?,
    secondaryText: String?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    isPrimaryEnabled: Boolean,
    isSecondaryEnabled: Boolean,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (primaryText != null) Button(onClick = onPrimaryClick, enabled = isPrimaryEnabled) { Text(primaryText) }
        if (secondaryText != null) OutlinedButton(onClick = onSecondaryClick, enabled = isSecondaryEnabled) { Text(secondaryText) }
    }
}

/** The unified LO detail's training info item (SmartCardItemContent): a section's action runs as the detail's own. */
class LoDetailActionHandler(private val fragment: UnifiedLoDetailFragment) : (CourseAction) -> Unit {
    override fun invoke(action: CourseAction) = fragment.onSmartCardAction(action)
}

/** The unified LO detail's about item (DateInfoItemContent): a section's action runs as the detail's own. */
class DateInfoActionHandler(private val fragment: UnifiedLoDetailFragment) : (CourseAction) -> Unit {
    override fun invoke(action: CourseAction) = fragment.onSmartCardAction(action)
}

/** The training info item's rating stars (trainingInfoSection's onRatingSelected): a rating tapped is sent for the card. */
class OnTimeZoneClickHandler(private val fragment: UnifiedLoDetailFragment) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        val cardId = fragment.lxpDetailsViewModel.uiState.value.cardId
        if (cardId.isNotEmpty() && fragment.requireContext().isNetworkAvailable()) {
            fragment.lxpDetailsViewModel.rateCard(rating.toLong(), cardId)
        }
    }
}
