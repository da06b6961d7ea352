/*
 * Fetches up to three kinds of search suggestions (skills, content and channels) for one query,
 * each only when its settings flag is exactly true, and writes each successful result into the
 * matching state on the view model. The caller supplies the coroutine scope, and load suspends
 * until every request it started has finished. If no request returns a non-empty list, the view
 * model falls back to its default search state. The loading flag is set at the start and cleared
 * in finally, so it is reset even when a request throws.
 */
package unnamed

import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchChannelBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchSkillsBean
import com.zalnovik.learning.repositories.lxp.ProviderDetailCarouselData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class SearchSuggestionsLoader(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    suspend fun load(scope: CoroutineScope) {
        try {
            viewModel.isHistoryFlag.value = false
            viewModel.isSearchLoading.value = true
            // Every enabled request is started with async before any of them is awaited, so none
            // waits for another to finish before it starts.
            val deferredList = ArrayList<Deferred<Resource<*>>>()

            // A null settings object, or a flag that is null or false, leaves that request out. If
            // nothing is enabled the list stays empty and the default state is restored below.
            viewModel.searchSuggestionSettings?.let {
                if (it.isSkillSuggestionEnabled == true) {
                    deferredList.add(scope.async {
                        val lang = viewModel.user.language.lowercase()
                        viewModel.repository.getSkillSuggestions(
                            lang,
                            query,
                            "id,label"
                        )
                    })
                }
            }

            viewModel.searchSuggestionSettings?.let {
                if (it.isContentSuggestionEnabled == true) {
                    deferredList.add(scope.async {
                        val searchModel = viewModel.buildSearchModel(false)
                        viewModel.repository.getContentSuggestions(
                            viewModel.contentSearchUrl,
                            searchModel
                        )
                    })
                }
            }

            viewModel.searchSuggestionSettings?.let {
                if (it.isChannelSuggestionEnabled == true) {
                    deferredList.add(scope.async {
                        viewModel.repository.getChannelSuggestions(
                            query,
                            "id,avatarimages,name,roles,followers_count,profile,coverimages,user_roles",
                            3
                        )
                    })
                }
            }

            // Results are awaited in list order. A failing request rethrows here, and the finally
            // block still clears the loading flag.
            val results = deferredList.map { it.await() }
            var hasSuccess = false

            results.forEach { res ->
                res.let {
                    when (res.status) {
                        ResultStatus.SUCCESS -> {
                            // The runtime type of the data decides which state is written, and
                            // data of any other type is ignored. An empty list is still written,
                            // which clears earlier suggestions, but it does not count as success.
                            when (val data = res.data) {
                                is LxpGlobalSearchSkillsBean -> {
                                    val topics = data.topics ?: emptyList()
                                    viewModel.skillTopics.value = topics
                                    if (topics.isNotEmpty()) {
                                        hasSuccess = true
                                    }
                                }
                                is ProviderDetailCarouselData.FeedItemUiModelValue -> {
                                    val items = data.items
                                    viewModel.contentItems.value = items
                                    if (items.isNotEmpty()) {
                                        hasSuccess = true
                                    }
                                }
                                is LxpGlobalSearchChannelBean -> {
                                    val channel = data.channel ?: emptyList()
                                    viewModel.channelItems.value = channel
                                    if (channel.isNotEmpty()) {
                                        hasSuccess = true
                                    }
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }

            // Example: skills returns empty topics and the channel request has a non-success
            // status. hasSuccess stays false, so the default state is applied with false as the
            // second argument.
            if (!hasSuccess) {
                viewModel.setSearchState(viewModel.defaultSearchState.value, false)
            }
        } finally {
            viewModel.isSearchLoading.update { false }
        }
    }
}
