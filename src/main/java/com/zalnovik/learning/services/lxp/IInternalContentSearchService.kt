/*
 * Declares a suggestion lookup with the same body as IInternalContentSearchAPI, but no url,
 * returning a Resource.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.ProviderRecommendationApiModel

import unnamed.Resource

interface IInternalContentSearchService {
    suspend fun getContentSuggestions(
        postData: InternalContentSearchModel
    ): Resource<ProviderRecommendationApiModel>
}
