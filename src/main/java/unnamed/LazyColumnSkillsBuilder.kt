/*
 * Hands ContentHost the suggested-skills state's excluded skills as a count, a key lookup and
 * composable content per skill built with the repository and view model.
 */
package unnamed

class LazyColumnSkillsBuilder(
    val callbacks: SkillsDashboardViewModel,
    val stateProvider: SkillRepository,
    val skillsState: SuggestedSkillsUiState
    ) :
        Function1<ContentHost, Unit> {
        override fun invoke(scope: ContentHost) {
            // Count, keys and content all read this one list reference.
            val items = skillsState.excludedSkillsList
            scope.layoutContent(
                items.size,
                null,
                ItemLookupLambda2(SkillKeyProvider, items),
                ComposableBlock(true, -632812321, SkillItemContentBuilder(items, stateProvider, callbacks))
            )
        }
    }
