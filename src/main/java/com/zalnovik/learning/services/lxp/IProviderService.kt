/*
 * Declares provider-related lookups: user search, fetching cards for a list of card ids, and
 * content recommendations posted to a caller-supplied base URL.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.ProviderRecommendationApiModel
import unnamed.Resource
import java.util.ArrayList

interface IProviderService {
    suspend fun fetchUsers(queryString: String, limit: Int, fields: String, userIds: List<String>): Resource<SearchUserModel>

    suspend fun getCardListByCardIds(cardIdList: ArrayList<String>): Resource<ProviderRecommendationApiModel>

    /**
     * The base URL comes from the caller, so the host used for recommendations can differ per
     * call.
     */
    suspend fun getProviderRecommendationsList(baseUrl: String, postBody: InternalContentSearchModel): Resource<ProviderRecommendationApiModel>
}
