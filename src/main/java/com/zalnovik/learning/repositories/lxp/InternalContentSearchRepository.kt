/*
 * Implements IInternalContentSearchRepository by passing each search request to the injected
 * IInternalContentSearchService. The service's Resource comes back as is, with no mapping or
 * caching here.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.ProviderRecommendationApiModel
import com.zalnovik.learning.services.lxp.IInternalContentSearchService

import javax.inject.Inject

import unnamed.Resource

class InternalContentSearchRepository @Inject constructor(
    private val internalContentSearchService: IInternalContentSearchService
): IInternalContentSearchRepository {

    /**
     * The posted model goes to getContentSuggestions unchanged.
     */
    override suspend fun getInternalContentSearch(postData: InternalContentSearchModel): Resource<ProviderRecommendationApiModel> {
      return   internalContentSearchService.getContentSuggestions(postData)
    }


}
