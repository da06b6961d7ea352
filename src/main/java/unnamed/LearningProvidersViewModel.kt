/*
 * Loads provider carousels per learning topic and publishes them as a map from topic to resource
 * state, plus a filter state. fetchTopicProviders builds a search model from the topic and the
 * current filter, then collects the repository flow. Each loading, success or error result is
 * written into both a private map and a state flow. Topics in a requested set are skipped;
 * retainSuccessfulResults fills that set with topics whose last result succeeded, and
 * refreshProviders empties it.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.models.lxp.galaxyConfigurations.Topic
import com.zalnovik.learning.repositories.lxp.IProviderRepository
import com.zalnovik.learning.repositories.lxp.ProviderDetailCarouselData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class LearningProvidersViewModel @Inject constructor(
    val user: User,
    private val providerRepository: IProviderRepository,
    private val networkConnectivityLiveData: NetworkConnectivityLiveData
) : ViewModel() {

    private var isFetching = false

    private val galaxyConfiguration: GalaxyConfiguration? = GalaxyConfigHelper.config

    private val learningTopics: List<Topic> = galaxyConfiguration?.profile?.learningTopics ?: emptyList()
    /**
     * The appended topic carries the BROWSE_ALL label, which the search turns into an empty query.
     */
    val browseTopics: List<Topic> = learningTopics + Topic(null, null, BROWSE_ALL, null, null, null)

    // Loading state
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    // Filter and state management
    val filterState = MutableStateFlow(ProviderState())

    private val requestedTopics = mutableSetOf<Topic>()
    /**
     * Kept in step with providerStateFlow by updateProviderState, so the clear and retain
     * operations can work on a plain map.
     */
    private val providerResults = mutableMapOf<Topic, Resource<ProviderDetailCarouselData>>()
    private val providerStateFlow = MutableStateFlow<Map<Topic, Resource<ProviderDetailCarouselData>>>(emptyMap())
    val _providerState: StateFlow<Map<Topic, Resource<ProviderDetailCarouselData>>> = providerStateFlow

    /**
     * Fetches provider lists for a given topic.
     */
    suspend fun fetchTopicProviders(topic: Topic) {
        if (topic in requestedTopics) return

        // The query is empty for the BROWSE_ALL topic and the topic label otherwise.
        val model = InternalContentSearchModel(
            GalaxyConfigHelper.getCandidatesKey(),
            false,
            10,
            0,
            if (topic.topicLabel == BROWSE_ALL) "" else topic.topicLabel,
            loadHidden = false,
            skipSuggester = true
        ).apply {
            // The list holds the profile language, defaulting to "en", followed by the fixed entry
            // "un".
            languages = ArrayList()
            (languages as ArrayList<String>).add(galaxyConfiguration?.profile?.language ?: "en")
            (languages as ArrayList<String>).add("un")
        }

        // A "Provider" filter puts its id into providerName, and any other type puts it into
        // sourceId. A null id leaves the model unfiltered.
        filterState.value.let { state ->
            if (state.type == "Provider") {
                state.id?.let { model.providerName = listOf(it) }
            } else {
                state.id?.let { model.sourceId = listOf(it) }
            }
        }

        loadProviderRecommendations(topic, model)
    }

    /**
     * Refreshes the list of providers.
     */
    fun refreshProviders() {
        // The empty map is published before the requested set is cleared. Then each of the first
        // four browse topics is fetched in its own coroutine. For example, with three learning
        // topics, the four fetches include Browse All.
        providerResults.clear()
        providerStateFlow.update { providerResults.toMap() }
        requestedTopics.clear()
        isFetching = false

        browseTopics.take(4).forEach { topic ->
            viewModelScope.launch {
                fetchTopicProviders(topic)
            }
        }
    }

    /**
     * Retains only successful results.
     */
    fun retainSuccessfulResults() {
        // Only SUCCESS entries survive, and they are marked as requested. A later fetch for them
        // returns at once, while failed or loading topics can be fetched again.
        val retainedResults = providerResults.filter { it.value.status == ResultStatus.SUCCESS }
        requestedTopics.clear()
        requestedTopics.addAll(retainedResults.keys)
        providerResults.clear()
        providerResults.putAll(retainedResults)
        providerStateFlow.update { retainedResults }
    }

    /**
     * Updates the provider state.
     */
    private fun updateProviderState(topic: Topic, resource: Resource<ProviderDetailCarouselData>) {
        providerResults[topic] = resource
        // A fresh map is built on each update, so the map already held by the flow is never
        // mutated.
        providerStateFlow.update { currentMap ->
            currentMap.toMutableMap().apply {
                put(topic, resource)
            }
        }
    }

    /**
     * Loads provider recommendations from the repository.
     */
    private suspend fun loadProviderRecommendations(topic: Topic, model: InternalContentSearchModel) {
        // Without a config, the URL is just the fixed path. collectLatest suspends this call until
        // the repository flow completes.
        val filterUrl = GalaxyConfigHelper.config?.eclUrl.orEmpty() + "/api/v3/content_items/internal_contents_search"

        providerRepository.getProviderRecommendationsCarouselList(filterUrl, model)
            .collectLatest { result ->
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // Data is kept only when it is a FeedItemUiModelValue with a non-empty
                        // item list. Any other success payload, including empty or differently
                        // typed data, is published as an error.
                        val data = result.data.takeIf { !(it as? ProviderDetailCarouselData.FeedItemUiModelValue)?.items.isNullOrEmpty() }
                        updateProviderState(
                            topic,
                            if (data != null) {
                                Resource.success(data)
                            } else {
                                Resource.error("Provider List Is Not Available")
                            }
                        )
                    }
                    ResultStatus.ERROR -> {
                        updateProviderState(
                            topic,
                            Resource.error(result.message.orEmpty())
                        )
                    }
                    ResultStatus.LOADING -> updateProviderState(topic, Resource.loading())
                    else -> {}
                }
            }
    }

    companion object {
        private const val BROWSE_ALL = "Browse All"
    }
}
