/*
 * Serves pathway-card pages by forwarding each request to JourneyApi and passing the call through
 * StatusErrorMapper.processApiCall, which converts it into a Resource. The API instance is created
 * lazily on first use.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.journey.JourneySectionWrapperBean
import javax.inject.Inject
import unnamed.ApiClientProvider
import unnamed.JourneyApiOrPollViewModelSupplier
import unnamed.Resource
import unnamed.StatusErrorMapper

class JourneyService @Inject constructor(
    lxpHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) : IJourneyService {
    /**
     * This cast checks only that the supplier is a function, not what it returns, so the returned
     * type is checked when journeyAPI is first read.
     */
    @Suppress("UNCHECKED_CAST")
    private val journeyAPI: JourneyApi by lazy(JourneyApiOrPollViewModelSupplier(lxpHttpClientManager, 2) as () -> JourneyApi)

    override suspend fun getJourneyPathwayCards(
        journeyId: String,
        pathwayId: String,
        offset: Int,
        limit: Int
    ): Resource<JourneySectionWrapperBean> {
        return apiResponseHandler.processApiCall {
            // isStandalonePage and fields are left at JourneyApi's defaults.
            journeyAPI.getJourneyPathwayCards(
                journeyId,
                pathwayId,
                offset,
                limit
            )
        }
    }
}
