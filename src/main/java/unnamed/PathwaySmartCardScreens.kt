/*
 * Renders from three view-model flows (detail, loading and error message) and the social-action
 * state, recomposing when any of them changes. The screen changes no state itself. Start, resume,
 * comments and liked users go to actionHandler; like and bookmark go to dispatch; a card goes to
 * handleCardSelection; retry goes to reload. The caller therefore decides what each tap does.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * The pathway detail's body (PathwayDetailContent): the pathway's title, type and description, its
 * progress, its start or resume action, like and bookmark, and its cards in order; a card opens
 * the card pager on it. Messages (a completed pathway, a bookmark) show in the screen's snackbar.
 */
object SmartCardScreens {
    @JvmStatic
    @Composable
    fun SmartCardContent(
        viewModel: PathwayViewModel,
        state: SocialActionViewModel,
        actionHandler: (CourseAction) -> Unit,
        themeColors: Triple<Int, Int, Int>?,
        dateFormat: String,
        timezone: String?,
        padding: PaddingValues,
        stateHolder: SnackbarHostState,
        dispatch: (CourseAction) -> Unit,
        onIgnoreAction: () -> Any?,
        isTablet: Boolean,
        handleCardSelection: (SmartCardModel) -> Unit,
        reload: () -> Unit,
    ) {
        // collectAsState starts from each StateFlow's current value, so the first frame shows what
        // the view model already holds.
        val detail by viewModel.pathwayDetailState.collectAsState()
        val loading by viewModel.loadingFlow.collectAsState()
        val message by viewModel.errorMessage.collectAsState()
        // Keyed on the message text, so the effect restarts only when the text changes; the same
        // message arriving twice in a row is shown once.
        LaunchedEffect(message) {
            ShowToastIfNotBlank(message, this, stateHolder, viewModel).show()
        }
        val pathway = detail.smartCard
        // Like and bookmark as the social actions hold them (set from the pathway as it loads, changed at once on a tap).
        val social by state.uiState.collectAsState()
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            // Before a pathway exists, the spinner wins while loading; otherwise the error shows
            // with retry. With neither, the column stays blank.
            if (pathway == null) {
                if (loading) CircularProgressIndicator()
                else if (detail.errorMsg != null) {
                    Text(detail.errorMsg.orEmpty())
                    TextButton(onClick = reload) { Text(stringResource(R.string.pathway_retry)) }
                }
                // Leaves only the Column's content, so nothing below composes until a pathway has
                // loaded.
                return@Column
            }
            Text(pathway.cardTypeDisplay.orEmpty(), style = MaterialTheme.typography.labelMedium)
            Text(pathway.title, style = MaterialTheme.typography.headlineSmall)
            pathway.cardDescription?.takeIf { it.isNotBlank() }?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
            val cards = pathway.packSmartCards.orEmpty()
            // Progress counts completed cards: with 2 of 5 done, 2 and 5 are passed to the
            // progress string; with no cards, 0 and 0 are passed.
            val done = cards.count { it.isCompleted() }
            Text(
                stringResource(R.string.pathway_progress, done, cards.size),
                modifier = Modifier.padding(top = 8.dp)
            )
            // A pathway counts as started when any card is complete or its supported actions
            // include ResumeLearning; otherwise Start is offered.
            val started = cards.any { it.isCompleted() } || pathway.supportedActionList.orEmpty().any { it.cardAction == CardAction.ResumeLearning }
            Row(modifier = Modifier.padding(top = 8.dp)) {
                // Pathway completion is checked first, so a completed pathway shows its completed
                // label and no button, even if resume is offered.
                if (pathway.isCompleted()) {
                    Text(stringResource(R.string.pathway_completed), style = MaterialTheme.typography.titleMedium)
                } else if (started) {
                    Button(onClick = { actionHandler(CourseAction.RESUME_LEARNING) }) { Text(stringResource(R.string.pathway_resume)) }
                } else {
                    Button(onClick = { actionHandler(CourseAction.START_LEARNING) }) { Text(stringResource(R.string.pathway_start)) }
                }
            }
            Row {
                TextButton(onClick = { dispatch(CourseAction.LIKE_CARD) }) {
                    Text(stringResource(if (social.isLiked) R.string.pathway_liked else R.string.pathway_like))
                }
                TextButton(onClick = { dispatch(CourseAction.BOOKMARK) }) {
                    Text(stringResource(if (social.isBookMarked) R.string.pathway_bookmarked else R.string.pathway_bookmark))
                }
                // The comments and, once liked, who liked it: the pathway's action handler opens them.
                TextButton(onClick = { actionHandler(CourseAction.COMMENT) }) {
                    Text(stringResource(R.string.res_comments))
                }
                // The liked-users button appears only from one like up. The count both picks the
                // plural form and fills it, so 3 likes shows 3 in the plural wording.
                if (social.likeCount > 0) {
                    TextButton(onClick = { actionHandler(CourseAction.VIEW_LIKED_USERS) }) {
                        Text(pluralStringResource(R.plurals.title_liked_user, social.likeCount, social.likeCount))
                    }
                }
            }
            Text(
                stringResource(R.string.pathway_cards_title),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
            )
            // Cards follow the order of packSmartCards; clickable comes before padding, so the
            // padded area of each row also takes the tap.
            cards.forEach { card ->
                Column(modifier = Modifier.fillMaxWidth().clickable { handleCardSelection(card) }.padding(vertical = 8.dp)) {
                    Text(card.title, style = MaterialTheme.typography.bodyLarge)
                    // The subtitle joins the card type and the completed marker with a middle dot,
                    // dropping nulls. A completed card without a type shows only the marker, and
                    // an incomplete one without a type shows nothing.
                    Text(
                        listOfNotNull(
                            card.cardTypeDisplay,
                            if (card.isCompleted()) stringResource(R.string.pathway_card_completed) else null
                        ).joinToString(" · "),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // A divider follows every card, the last one included.
                HorizontalDivider()
            }
        }
    }
}
