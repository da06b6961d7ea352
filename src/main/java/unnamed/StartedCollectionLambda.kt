/*
 * Keeps the follow-up list in step with the view model's filter state while the fragment is at
 * least started. Each state becomes a flat list of topic headers, each followed by its follow-ups,
 * and that list is pushed to the adapter. If nothing qualifies, the empty message is shown
 * instead. Only follow-ups whose completed flag equals the shared view model's value are listed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun FollowUpsFragment.observeFollowUps() {
    // The block starts each time the lifecycle reaches STARTED and is cancelled when it drops
    // below that state, so no UI updates happen while the fragment is stopped.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest abandons work on an older state when a newer one arrives. A null state is
        // skipped and leaves the screen unchanged.
        viewModel.filterStateFlow.collectLatest { filterState ->
            filterState?.let { state ->
                val followUpModels = state.followUps
                val topics = state.topics

                if (followUpModels.isNotEmpty()) {
                    val searchItems = mutableListOf<SearchItem>()
                    // Only topics whose isArchived equals false are kept, and they are sorted by
                    // order, which fixes the header order on screen.
                    topics.filter { it.isArchived == false }
                        .sortedBy { it.order }
                        .forEach { topic ->
                            Timber.v("FollowUpsListFragment :: ${topic.title}")

                            // Filter and sort follow-up items for each topic
                            val followUpItemsPerTopic = viewModel.getFollowUpFilterUseCase(
                                followUpModels.filter { it.topicId == topic.id && it.completed == sharedViewModel.value }
                            )

                            // Add the topic header to searchItems if there are filtered follow-up items
                            if (followUpItemsPerTopic.isNotEmpty()) {
                                // For example, topic A (order 1) with two matches and topic B
                                // (order 2) with none give [Header A, Item, Item]. B gets no
                                // header.
                                searchItems.add(SearchItem.TopicHeader(topic))
                                followUpItemsPerTopic.forEach { followUpModel ->
                                    searchItems.add(SearchItem.FollowUpItem(followUpModel))
                                    Timber.v("FollowUpsListFragment :: ${followUpModel.content} order - ${followUpModel.order}")
                                }
                            }
                        }

                    Timber.v("FollowUpsListFragment:: SomeChangeInRepo - AdapterUpdate")

                    if (searchItems.isEmpty()) {
                        // Handle case where no items match the filter
                        showNoCheckInMessage()
                    } else {
                        // The empty state is hidden before the list is shown, so an earlier empty
                        // message does not stay visible over new items.
                        binding.emptyState.hide()
                        binding.followUpsRecyclerView.show()
                        adapter.value.setList(searchItems)
                    }
                } else {
                    // Handle case where no follow-up items exist
                    showNoCheckInMessage()
                }
            }
        }
    }
}
