/*
 * Declares a single content search that posts an InternalContentSearchModel and returns
 * recommendations in a Resource.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.ProviderRecommendationApiModel
import unnamed.Resource

interface IInternalContentSearchRepository {

    suspend fun getInternalContentSearch(
        postData: InternalContentSearchModel
    ): Resource<ProviderRecommendationApiModel>
}
