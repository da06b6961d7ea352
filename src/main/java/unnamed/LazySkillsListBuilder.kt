/*
 * Fills a lazy list host with one unkeyed item per suggested skill. Each item's content comes from
 * ListItemSelectAction, built with the view model, the repository and the UI state.
 */
package unnamed

import com.zalnovik.learning.models.skills.SuggestedSkillGQL

class LazySkillsListBuilder(
  private val viewModel: SkillsDashboardViewModel,
  private val actions: SkillRepository,
  private val uiState: SuggestedSkillsUiState
) : Function1<ContentHost, Unit> {
    override fun invoke(contentHost: ContentHost) {
        val skillsList: List<SuggestedSkillGQL> = uiState.suggestedSkillsList
        // One row per suggested skill, without keys and with a null content type
        val contentType = NullLambda3(NullContentType, skillsList)
        val itemContent = ListItemSelectAction(skillsList, viewModel, actions, uiState)
        // The count, the content-type lambda and the item lambda all use the same `skillsList`, so
        // their indexes line up.
        contentHost.layoutItems(skillsList.size, null, contentType, ComposableContent(true, -632812321, itemContent))
    }
}
