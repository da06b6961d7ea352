/*
 * Shows the skill-selection screen: while the search state is not ready, it seeds the
 * suggested-skill list from the user's profile and marks the state ready, then observes both
 * suggested and searched skills. When both lists are empty it shows an offline empty-state view.
 * Otherwise it shows a lazy list built from both lists, a divider, and a footer row with the
 * searched-skill count and a confirm button tied to the current searched skills.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

class SkillsSectionContent(

    private val skillsState: SkillSearchViewModel,

    private val resources: SkillsDashboardViewModel,

    private val contentPadding: PaddingValues,

    private val actions: SkillActions

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Seeding runs only while isReady is false, and isReady is set right after, so later
        // recompositions keep the list instead of rebuilding it from the profile.
        if (!skillsState.isReady) {

            val profile = resources.userSkillsProfileState.collectAsState().value

            // On the first load, skills the user wants to develop are excluded; on later loads,
            // already declared skills are excluded. A null profile or list leaves this null, which
            // disables filtering below.
            val declaredSkillIds = if (skillsState.isFirstLoad) {

                profile?.skillsToDevelop?.map { it.id }

            } else {

                profile?.declaredSkills?.map { it.id }

            }

            // Compare-and-set retry loop: if another writer replaces the list between the read and
            // the write, the filtered list is rebuilt and the write is tried again.
            while (true) {

                val prev = skillsState.skills.value

                // For example, suggestions with ids 1, 2 and 3 and excluded ids 2 and 3 leave only
                // 1; with no profile the result is an empty list.
                val next = profile?.suggestedSkills?.filter { s ->

                    declaredSkillIds == null || !declaredSkillIds.contains(s.id)

                }?.toMutableList() ?: mutableListOf()

                if (skillsState.skills.compareAndSet(prev, next)) break

            }

            skillsState.isReady = true

        }

        // Both lists are collected so that any change to either one recomposes this content.
        val suggestedSkills = skillsState.skills.collectAsState().value

        val searchedSkills = skillsState.searchResults.collectAsState().value

        val hasSearchedSkills = searchedSkills.isNotEmpty()


        // The empty state appears only when both lists are empty; a non-empty search result alone
        // is enough to show the list and footer.
        if (suggestedSkills.isEmpty() && searchedSkills.isEmpty()) {

            Column {

                OfflineEmptyState(
                    modifier = androidx.compose.foundation.layout.f.s(
                        androidx.compose.foundation.layout.f.c(Modifier.padding(contentPadding), 1f)
                            .weight(1f)
                            .padding(24.dp),
                        2
                    ),
                    title = resources.getLocalizedString("EPM.TalentProfile.SuggestedSkills.EmptyView.Title"),
                    description = resources.getLocalizedString("EPM.TalentProfile.SuggestedSkills.EmptyView.Description"),
                    image = painterResource(R.drawable.ic_skills_card_empty_state),
                )

            }

        } else {

            Column {

                LazyColumn(
                    modifier = androidx.compose.foundation.layout.f.c(Modifier.padding(contentPadding), 1f)
                        .weight(1f),
                    content = remember(searchedSkills, resources, actions, skillsState, suggestedSkills) {
                        // The remember keys make the list content rebuild whenever either skill
                        // list, the resources, the actions or the state object changes.
                        SkillListContent(searchedSkills, suggestedSkills, resources, actions, skillsState)
                    },
                )

                HorizontalDivider(
                    modifier = Modifier.background(ThemeColors.background, RectangleShape),
                    color = colorResource(R.color.gray_separator_light),
                )

                Row(
                    modifier = Modifier.background(ThemeColors.background, RectangleShape),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    val skillCount = buildAnnotatedString {

                        withStyle(SpanStyle(color = ThemeColors.text, fontSize = 14.sp, fontWeight = FontWeights.count)) {

                            // The singular label is used only for exactly one result, so 0 gives
                            // "0 Skills", 1 gives "1 Skill" and 3 gives "3 Skills".
                            append(
                                if (searchedSkills.size == 1) {
                                    searchedSkills.size.toString() + " " + resources.getLocalizedString("Skill")
                                } else {
                                    searchedSkills.size.toString() + " " + resources.getLocalizedString("Skills")
                                }
                            )

                        }

                        // The line break puts the localized "selected" caption on its own line
                        // beneath the count.
                        append("\n")

                        withStyle(SpanStyle(color = colorResource(R.color.color_search_text_modern), fontSize = 12.sp)) {

                            append(stringResource(R.string.selected))

                        }

                    }

                    // The text and the button share these padding values, so both halves of the
                    // footer line up.
                    val horizontalPadding = 24.dp

                    val verticalPadding = 12.dp

                    // The text and the button each take weight 1f, so they split the row's width
                    // evenly.
                    Text(
                        skillCount,
                        modifier = androidx.compose.foundation.layout.e.i(
                            Modifier.weight(1f),
                            horizontalPadding,
                            verticalPadding,
                            horizontalPadding,
                            verticalPadding
                        )
                            .semantics(mergeDescendants = false, properties = remember { SkillCountSemantics(0) })
                            .testTag("skillCount"),
                        lineHeight = 15.sp,
                    )

                    // The confirm action is remembered per state, resources and searched list, so
                    // it always acts on the searched skills currently displayed; hasSearchedSkills
                    // passes whether there are any.
                    ActionButton(
                        remember(skillsState, resources, searchedSkills) {
                            ConfirmSelectionAction(skillsState, resources, searchedSkills)
                        },
                        androidx.compose.foundation.layout.e.i(
                            Modifier.weight(1f),
                            horizontalPadding,
                            verticalPadding,
                            horizontalPadding,
                            verticalPadding
                        ),
                        hasSearchedSkills,
                        true,
                        content = ActionButtonLabel(resources),
                    )

                }

            }

        }


    }

}
