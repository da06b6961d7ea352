/*
 * Renders the journey detail's scrollable body inside the scaffold padding. The journey comes from
 * the list view model and the like and bookmark state from the detail view model. Until the
 * journey arrives, the body shows the error text or a spinner. Once loaded, it shows the type,
 * title and an optional description, then a row of like, bookmark, comments and liked-users
 * buttons, then each section with a done/total count. Tapping a section builds a navigation bean
 * with its percentage and hands it to JourneyNavigationObserver.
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.journey.JourneySection
import com.zalnovik.learning.models.lxp.journey.JourneySectionNavigationBean

/**
 * The journey detail's body (JourneyDetailScreenContent's scaffold content): the journey's title,
 * type and description, like (and who liked it), bookmark and comments, and its sections (each a pathway of the journey) with
 * their progress; a section opens its card list (actionToLxpJourneySectionList).
 */
class JourneyDetailContentLambda(
    private val fragment: LXPJourneyDetailFragment,
    private val snackbarHostState: SnackbarHostState,
    private val composeView: ComposeView,
) : Function3<PaddingValues, Composer, Int, Unit> {

    // A ComposableLambda is a Function2 as well, so a cast to the function type Function3 fails its arity check.
    private val content = @Composable { padding: PaddingValues -> Content(padding) } as ComposableLambda

    /**
     * The scaffold calls this with its padding; forwarding the composer and changed flags makes
     * Content compose as part of the caller's composition.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(padding, composer, changed)
    }

    @Composable
    fun Content(padding: PaddingValues) {
        val viewModel = fragment.listViewModel
        // collectAsState recomposes Content whenever either view model's state emits, so the
        // buttons follow like and bookmark changes.
        val detail by viewModel.smartCard.collectAsState()
        val social by fragment.detailViewModel.uiState.collectAsState()
        val journey = detail.smartCard
        // The first padding applies the scaffold insets outside the scroll area; the 16dp comes
        // after verticalScroll, so it scrolls with the content.
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            if (journey == null) {
                // An error message takes precedence over the spinner; return@Column ends the
                // Column's content, so nothing else renders until the journey is present.
                if (detail.errorMsg != null) Text(detail.errorMsg.orEmpty()) else CircularProgressIndicator()
                return@Column
            }
            Text(journey.cardTypeDisplay.orEmpty(), style = MaterialTheme.typography.labelMedium)
            Text(journey.title, style = MaterialTheme.typography.headlineSmall)
            // takeIf drops blank text, so a whitespace-only description adds no padded empty line.
            journey.cardDescription?.takeIf { it.isNotBlank() }?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
            Row {
                TextButton(onClick = {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        // Sends the negation of the current state, so tapping a liked journey
                        // unlikes it; nothing is sent unless checkNetworkOrToast returns true.
                        fragment.detailViewModel.toggleLike(FeedItemType.Card, journey.smartCardId, !social.isLiked)
                    }
                }) { Text(stringResource(if (social.isLiked) R.string.pathway_liked else R.string.pathway_like)) }
                TextButton(onClick = {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        // Same toggle rule as like: the request asks for the opposite of the
                        // current bookmark state.
                        fragment.detailViewModel.toggleBookmark(journey.smartCardId, !social.isBookMarked)
                    }
                }) { Text(stringResource(if (social.isBookMarked) R.string.pathway_bookmarked else R.string.pathway_bookmark)) }
                // The comments, as the journey's action handler opens them (LxpDetailActionHandler's COMMENT).
                TextButton(onClick = {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        // The comments screen receives the card id, whether the viewer may like,
                        // and the journey graph as the detail graph it returns to.
                        fragment.findNavController().navigate(R.id.lxpComments, bundleOf("cardId" to journey.smartCardId, "canLike" to social.canLike, "detailGraphId" to R.id.navLxpJourney))
                    }
                }) { Text(stringResource(R.string.res_comments)) }
                // Who liked it, as the journey's handler opens them (VIEW_LIKED_USERS).
                if (social.likeCount > 0) {
                    // pluralStringResource is composable, so the title is resolved during
                    // composition and captured by the click lambda; likeCount picks the plural
                    // form and also fills the number.
                    val title = pluralStringResource(R.plurals.title_liked_user, social.likeCount, social.likeCount)
                    TextButton(onClick = { fragment.navigateToUserList(LXPUserListType.LIKED_USERS, title, journey.smartCardId) }) { Text(title) }
                }
            }
            Text(
                stringResource(R.string.journey_sections_title),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
            )
            // A null section list renders only the sections header.
            journey.journeySectionList.orEmpty().forEach { section ->
                val cards = section.packCards.orEmpty().filterNotNull()
                // A card counts as done when its completionState contains "COMPLETED"; a null
                // state counts as not done. With three non-null cards of which two are completed,
                // done is 2 and cards.size is 3.
                val done = cards.count { it.completionState?.contains("COMPLETED") == true }
                // The counts passed on exclude null cards, because filterNotNull ran first.
                Column(modifier = Modifier.fillMaxWidth().clickable { openSection(journey.smartCardId, section, cards.size, done) }.padding(vertical = 8.dp)) {
                    Text(section.blockTitle.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                    Text(stringResource(R.string.pathway_progress, done, cards.size), style = MaterialTheme.typography.bodySmall)
                }
                HorizontalDivider()
            }
        }
    }

    /** Opens the section's card list (JourneyNavigationObserver); the section is a pathway of the journey, named by its card id. */
    private fun openSection(journeyId: String, section: JourneySection, numberOfCards: Int, completed: Int) {
        // sectionId falls back to section.id when cardId is null. Progress multiplies before
        // dividing: 2 of 3 gives 200 / 3 = 66, where 2 / 3 * 100 would give 0. Zero cards gives 0
        // rather than dividing by zero.
        val bean = JourneySectionNavigationBean(
            journeyId = journeyId,
            sectionId = section.cardId ?: section.id,
            sectionProgress = if (numberOfCards == 0) 0 else completed * 100 / numberOfCards,
            sectionTitle = section.blockTitle,
            numberOfCards = numberOfCards,
            numberOfCompletedCards = completed
        )
        // A new observer is built for each tap and given this section's bean.
        JourneyNavigationObserver(fragment, composeView).invoke(bean)
    }
}
