/*
 * Declares one POST that sends an InternalContentSearchModel as a JSON body to a url given per
 * call and returns the raw Retrofit Response.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.ProviderRecommendationApiModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface IInternalContentSearchAPI {
    @POST
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getInternalContentSearch(
        @Body postData: InternalContentSearchModel,
        @Url url: String
    ): Response<ProviderRecommendationApiModel>

}
