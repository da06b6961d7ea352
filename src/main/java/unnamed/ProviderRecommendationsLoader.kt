/*
 * Builds an internal content search request for one provider or source. When online, it streams
 * paged recommendations into the view model's card state; when offline, it only hides the loading
 * indicator.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import kotlinx.coroutines.flow.collectLatest

class ProviderRecommendationsLoader(private val owner: SmartCardViewModel) {
    suspend fun load(input: ProviderState) {
        val candidatesKey = GalaxyConfigHelper.getCandidatesKey()
        // The "Browse All" entry searches with an empty title instead of its label.
        val str_title = if (input.title == "Browse All") "" else input.title

        val item = InternalContentSearchModel(
            candidatesKey,
            false,
            10,
            0,
            str_title,
            null,
            null,

            null,
            null,
            null,
            false,
            null,
            true,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        // Languages are the profile's language, or "en" when the configuration or profile is
        // missing, followed by "un".
        item.languages = ArrayList<String>()
        (item.languages as ArrayList<String>).add(owner.galaxyConfiguration?.profile?.language ?: "en")
        (item.languages as ArrayList<String>).add("un")
        // For "Provider" entries the id filters by provider name, otherwise by source id; a null
        // id leaves both filters unset.
        if (input.type == "Provider") {
            input.id?.let { item.providerName = listOf(it) }
        } else {
            input.id?.let { item.sourceId = listOf(it) }
        }
        if (owner.networkUtil.isConnected()) {
            val url = GalaxyConfigHelper.config?.eclUrl.orEmpty() + "/api/v3/content_items/internal_contents_search"
            val flowInput = owner.repository.getProviderRecommendationsPagination(url, item, owner.loadCount)
            // collectLatest suspends load until the flow ends, and each new PagingData cancels
            // unfinished handling of the previous one before SmartCardsStateUpdater applies it.
            flowInput.cachedIn(owner.viewModelScope).collectLatest { SmartCardsStateUpdater(owner).invoke(it) }
        } else {
            // Offline, no request is made and only the loading flag changes.
            owner.hideLoading.value = true
        }
    }
}
