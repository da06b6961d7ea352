/*
 * Fetches a pathway's detail through an API interface built from the injected client provider. The
 * call is passed to StatusErrorMapper.processApiCall, so callers receive a Resource rather than a
 * raw response.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.DetailViewApiModel
import javax.inject.Inject
import unnamed.ApiClientProvider
import unnamed.Resource
import unnamed.StatusErrorMapper

class PathwayService @Inject constructor(
    galaxyHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) : IPathwayService {

    /**
     * This is created lazily, so createService runs on the first getPathwayDetail call rather than
     * when the service is constructed.
     */
    private val pathwayAPI: PathwayApi by lazy {
        galaxyHttpClientManager.createService(PathwayApi::class.java)
    }

    override suspend fun getPathwayDetail(
        pathwayID: String,
        fieldsKey: String
    ): Resource<DetailViewApiModel> = apiResponseHandler.processApiCall {
        pathwayAPI.getPathwayDetail(pathwayID, fieldsKey)
    }

    companion object {
        /** The service over the LXP client (ProviderThunk's kind 2). */
        fun create(galaxyHttpClientManager: ApiClientProvider): PathwayService =
            PathwayService(galaxyHttpClientManager, StatusErrorMapper())
    }
}
