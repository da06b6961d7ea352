/*
 * Publishes a paging holder of hits as the view model's smart card state.
 */
package unnamed

class StateSetterBlock(private val owner: ProviderLearningSearchViewModel) {
    suspend operator fun invoke(pagingHolder: PagingHolder<Hit>) {
        owner.smartCardsState.setValue(pagingHolder)
    }
}
