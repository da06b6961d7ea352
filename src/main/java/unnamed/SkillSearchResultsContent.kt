/*
 * Renders the skill search screen body as a composable function object, choosing one of three
 * layouts from searchState: a progress indicator while loading, an empty-state view on error, or
 * the result list once loaded. The constructor captures every input, and invoke reads them on each
 * composition instead of keeping state of its own. Favorite, goal and play actions are bound as
 * method references on the SkillSearchViewModel instance, and row selection goes to the
 * NavigationCallbacks instance, so this class handles none of those events itself. In every
 * branch, a bold heading quoting query appears whenever query is not blank.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL

/**
 * All fields are read-only references set once at construction; each call to invoke builds the UI
 * from them afresh.
 */
class SkillSearchResultsContent(
    private val contentPadding: PaddingValues,
    private val searchState: SearchUiState,
    private val query: String,
    private val terminology: NbwsFun,
    private val skills: List<SkillGQL>,
    private val onSkillSelected: NavigationCallbacks,
    private val onSearchCallback: SkillSearchViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The low two bits of changed carry the caller's change information, and the body is
        // skipped only when they equal 2 and the composer allows skipping. Example: changed = 6
        // gives 6 and 3 = 2, so with skipping true the old content is kept; changed = 1 gives 1,
        // so the body always runs.
        if ((changed and 3) != 2 || !composer.skipping) {
            // Padding is applied before fillMaxSize and the gray background, so the background
            // fills only the area inside contentPadding.
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
                    .background(colorResource(R.color.gray_background), shape = RectangleShape)
            ) {
                // isLoading is checked before isError, so a state with both flags set shows the
                // spinner rather than the error view.
                if (searchState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary
                    )
                    // isNotBlank means a query of only spaces shows no heading at all.
                    if (query.isNotBlank()) {
                        Text(
                            text = "${stringResource(R.string.results_for)} \"$query\"",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 21.sp,
                            color = Color.Black,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp, vertical = 16.dp)
                        )
                    }
                } else if (searchState.isError) {
                    if (query.isNotBlank()) {
                        Text(
                            text = "${stringResource(R.string.results_for)} \"$query\"",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 21.sp,
                            color = Color.Black,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp, vertical = 16.dp)
                                .semantics { testTagsAsResourceId = true }
                                .testTag("SearchText"),)
                    }
                    // On error the body joins the try_searching_for text and the localized term
                    // for "Skill" with a space, keeping the term's case exactly as returned.
                    OfflineEmptyStateComposables.EmptyStateView(
                        title = stringResource(R.string.empty_recent_title_history),
                        body = "${stringResource(R.string.try_searching_for)} ${terminology.getLocalizedString("Skill")}",
                        icon = painterResource(R.drawable.ic_empty_recent_history)
                    )
                } else {
                    if (query.isNotBlank()) {
                        Text(
                            text = "${stringResource(R.string.results_for)} \"$query\"",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 21.sp,
                            color = Color.Black,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp, vertical = 16.dp)
                                .semantics { testTagsAsResourceId = true }
                                .testTag("SearchText"),
                        )
                    }

                    // An empty searchedSkills list falls through to the same empty-state layout
                    // used on error, so an empty list container is never drawn.
                    if (searchState.searchedSkills.isNotEmpty()) {
                        LazyColumn {
                            // Both searchedSkills and the full skills list are passed in, and
                            // skillSearchResults adds the rows inside the LazyColumn scope.
                            skillSearchResults(
                                searchedSkills = searchState.searchedSkills,
                                skills = skills,
                                onFavorite = onSearchCallback::onSkillFavorite,
                                onGoal = onSearchCallback::onSkillGoal,
                                onSkillSelected = onSkillSelected,
                                onPlay = onSearchCallback::onSkillPlay
                            )
                        }
                    } else {
                        // Here the localized term is lowercased before joining; for example, a
                        // returned "Skill" appears as "skill" in the body.
                        OfflineEmptyStateComposables.EmptyStateView(
                            title = stringResource(R.string.empty_recent_title_history),
                            body = "${stringResource(R.string.try_searching_for)} ${terminology.getLocalizedString("Skill").lowercase()}",
                            icon = painterResource(R.drawable.ic_empty_recent_history)
                        )
                    }
                }
            }
        } else {
            // Skipping tells the composer to keep this group's existing content unchanged.
            composer.skipToGroupEnd()
        }
    }
}
