/*
 * Provides search features: skill suggestions, channel suggestions, and reading, adding and
 * clearing search history. Each call goes through StatusErrorMapper.processApiCall, which turns it
 * into a Resource. The API service is created lazily from the injected ApiClientProvider. The
 * organisation configuration is read once from GalaxyConfigHelper on first use. Both
 * skill-suggestion overloads build their request URL from that configuration's sociativeUrl, while
 * the other calls pass only their own arguments.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpAddSearchHistoryPostDataBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchChannelBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchHistoryBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchSkillsBean
import javax.inject.Inject
import unnamed.ApiClientProvider
import unnamed.Resource
import unnamed.GalaxyConfigHelper
import unnamed.StatusErrorMapper

class LXPGlobalSearchService @Inject constructor(
    val galaxyHttpClientManager: ApiClientProvider,
    val apiResponseHandler: StatusErrorMapper,
) :ILXPGlobalSearchService{
    private val lxpGlobalSearchAPI: ILXPGlobalSearchAPI by lazy {
        galaxyHttpClientManager.createService(ILXPGlobalSearchAPI::class.java)
    }
    /**
     * Lazy caches the first value read, including null, so a later reassignment of
     * GalaxyConfigHelper.config is not seen by this instance.
     */
    private val orgDetails: GalaxyConfiguration? by lazy{ GalaxyConfigHelper.config }

    /**
     * Free-text overload. For a sociativeUrl of S, the request URL is S followed by
     * /taxonomy_keywords/search_topics.
     */
    override suspend fun getSkillSuggestions(
        language: String,
        query: String,
        fields: String,
    ): Resource<LxpGlobalSearchSkillsBean> {
        // A missing sociative URL falls back to an empty base
        val url = (orgDetails?.sociativeUrl ?: "") + "/taxonomy_keywords/search_topics"
        return apiResponseHandler.processApiCall {
            lxpGlobalSearchAPI.getSkillSuggestions(url, language, query, fields)
        }
    }

    /**
     * Topic-id overload. It uses the same URL, but here query is nullable and is passed last,
     * after fields.
     */
    override suspend fun getSkillSuggestions(
        language: String,
        topicIds: List<String>,
        fields: String,
        query: String?,
    ): Resource<LxpGlobalSearchSkillsBean> {
        val url = (orgDetails?.sociativeUrl ?: "") + "/taxonomy_keywords/search_topics"
        return apiResponseHandler.processApiCall {
            lxpGlobalSearchAPI.getSkillSuggestions(url, language, topicIds, fields, query)
        }
    }

    override suspend fun addSearchHistory(postDataBean:  LxpAddSearchHistoryPostDataBean): Resource<Any?> {
        return apiResponseHandler.processApiCall {
            lxpGlobalSearchAPI.addSearchHistory(postDataBean)
        }
    }

    override suspend fun clearHistory(): Resource<Unit> {
        return apiResponseHandler.processApiCall {
            lxpGlobalSearchAPI.clearHistory()
        }
    }

    /**
     * limit is declared after fields here but passed before it, matching the order that the API
     * method takes.
     */
    override suspend fun getChannelSuggestions(
        query: String,
        fields: String,
        limit: Int,
    ): Resource<LxpGlobalSearchChannelBean> {
        return apiResponseHandler.processApiCall {
            lxpGlobalSearchAPI.getChannelSuggestions(query, limit, fields)
        }
    }

    override suspend fun getSearchHistory(): Resource<LxpGlobalSearchHistoryBean> {
        return apiResponseHandler.processApiCall {
            lxpGlobalSearchAPI.getSearchHistory()
        }
    }
}
