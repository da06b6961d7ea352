/*
 * Fills a lazy list scope with one YourSkillsItem per entry of criticalSkillsList, keyed by skill
 * id, each with a favourite icon that calls addRemoveFromFavourite on the repository.
 */
package unnamed

class SkillsLazyListBuilder(
    private val skillsState: CriticalSkillsUiState,
    private val viewModel: SkillsDashboardViewModel,
    private val skillRepository: SkillRepository
) {
    fun build(lazyListScope: aA1) {
        val skillsList = skillsState.criticalSkillsList
        // Items with a null skillId are keyed by their index.
        lazyListScope.e(
            skillsList.size,
            { index -> skillsList[index].skillId ?: index },
            { null }
        ) { index ->
            val skill = skillsList[index]
            // A null favString or skillId is passed as an empty string, and the user id is read
            // from the view model each time this item lambda runs.
            YourSkillsItem(
                skillItem = skill,
                onFavouriteIconClicked = {
                    skillRepository.addRemoveFromFavourite(skill.favString ?: "", skill.skillId ?: "")
                },
                userId = viewModel.getUserId(),
                showFavouriteIcon = true
            )
        }
    }
}
