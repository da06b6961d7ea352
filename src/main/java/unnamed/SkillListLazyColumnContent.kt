/*
 * Fills a LazyList with one row per declared skill in the UI state, handing the skill list, state,
 * view model and repository to SkillSectionRowRenderer to draw each row.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

class SkillListLazyColumnContent(
    private val state: DeclaredSkillsUiState,
    private val actions: SkillsDashboardViewModel,
    private val navigator: SkillRepository,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val declaredSkills = state.declaredSkills
        val size = declaredSkills.size

        lazyListScope.items(
            size,
            null,
            SkillKeyLambda(ConstantNullLambda.instance, declaredSkills),
            SkillSectionRowRenderer(declaredSkills, state, actions, navigator)

        )
    }
}
