/*
 * Declares the suspend operations behind global search: skill and channel suggestions for a typed
 * query, plus reading, appending to and clearing the user's search history, each wrapped in a
 * Resource.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpAddSearchHistoryPostDataBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchChannelBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchHistoryBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchSkillsBean
import unnamed.Resource

interface ILXPGlobalSearchService {
    suspend fun getSkillSuggestions(language: String, query: String, fields: String): Resource<LxpGlobalSearchSkillsBean>

    /**
     * Overload that narrows skill suggestions by topic ids; here the query may be omitted and
     * defaults to null, unlike the first overload where it is required.
     */
    suspend fun getSkillSuggestions(
        language: String, topicIds: List<String>, fields: String, query: String? = null
    ): Resource<LxpGlobalSearchSkillsBean>

    suspend fun getChannelSuggestions(
        query: String, fields: String, limit: Int
    ): Resource<LxpGlobalSearchChannelBean>

    suspend fun getSearchHistory(): Resource<LxpGlobalSearchHistoryBean>

    suspend fun addSearchHistory(postDataBean: LxpAddSearchHistoryPostDataBean): Resource<Any?>

    suspend fun clearHistory(): Resource<Unit>
}
