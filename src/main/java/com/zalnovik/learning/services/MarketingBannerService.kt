package com.zalnovik.learning.services

import com.zalnovik.learning.models.MarketingBanner
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import unnamed.NetworkClient

/**
 * The LMS home's marketing banners of the signed-in user.
 */
class MarketingBannerService @Inject constructor(httpClientManager: NetworkClient) : IMarketingBannerService {

    override val api: API = httpClientManager.createService(API::class.java)

    interface API {
        @GET("/services/api/lms/user/marketingBanners")
        @Headers("Accept: application/json")
        suspend fun fetch(): Response<MarketingBannerResponse>
    }

    /** The banners in the order the home shows them. */
    data class MarketingBannerResponse(
        val data: List<MarketingBanner.MarketingBannerItem>? = null
    )
}
