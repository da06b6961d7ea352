/*
 * Implements IDiscoverService by forwarding each request to an IDiscoverApi client and running it
 * through StatusErrorMapper.processApiCall, so every method returns a Resource rather than a raw
 * response. The client is built once, on first use, and shared by all methods. Most methods pass
 * their arguments straight through. The trending-cards method picks one of four endpoints from the
 * carousel type and builds an error itself for any other value. The follow toggle picks one of two
 * endpoints from a flag.
 */
package com.zalnovik.learning.services.lxpServices

import com.zalnovik.learning.models.lxp.EntityWrapperChannel
import com.zalnovik.learning.models.lxp.FeatureChannelApiResponse
import com.zalnovik.learning.models.lxp.common.EntityWrapperProvider
import com.zalnovik.learning.models.lxp.common.EntityWrapperSmartCard
import com.zalnovik.learning.models.lxp.common.EntityWrapperUser
import com.zalnovik.learning.models.lxp.common.FeatureProvidersApiResponse
import com.zalnovik.learning.models.lxp.common.InfluencerApiResponse
import com.zalnovik.learning.models.lxp.common.TrendingCardsApiResponse
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType

import javax.inject.Inject

import unnamed.ApiClientProvider
import unnamed.ErrorCode
import unnamed.Resource
import unnamed.StatusErrorMapper

class DiscoverService @Inject constructor(
    private val clientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) : IDiscoverService {
    /**
     * Built by the provider on first access and then reused; Kotlin's default lazy is
     * synchronized, so concurrent first calls still create a single client.
     */
    private val client: IDiscoverApi by lazy { clientManager.createService(IDiscoverApi::class.java) }

    /**
     * Every call is routed through the handler, so callers get a Resource instead of the raw
     * response.
     */
    override suspend fun getChannels(
        limit: Int,
        offset: Int
    ): Resource<FeatureChannelApiResponse> {
        return apiResponseHandler.processApiCall { client.getChannels(limit, offset) }
    }


    /**
     * The id list goes to the API unchanged and the nested map response is returned as the handler
     * wraps it; the three methods below follow the same pattern for providers, channels and users.
     */
    override suspend fun getCustomSmartCard(structureIds: List<String>): Resource<Map<String, Map<String, EntityWrapperSmartCard>>> {
        return apiResponseHandler.processApiCall { client.getCustomSmartCard(structureIds) }
    }

    override suspend fun getCustomProvider(structureId: List<String>): Resource<Map<String, Map<String, EntityWrapperProvider>>> {
        return apiResponseHandler.processApiCall { client.getCustomProvider(structureId) }
    }

    override suspend fun getCustomChannel(structureIds: List<String>): Resource<Map<String, Map<String, EntityWrapperChannel>>> {
        return apiResponseHandler.processApiCall { client.getCustomChannel(structureIds) }
    }

    override suspend fun getCustomUser(structureIds: List<String>): Resource<Map<String, Map<String, EntityWrapperUser>>> {
        return apiResponseHandler.processApiCall { client.getCustomUser(structureIds) }
    }

    override suspend fun getFeaturedProviders(
        baseUrl: String,
        featureProviderTeamIds: Array<Int?>,
        limit: Int,
        offset: Int
    ): Resource<FeatureProvidersApiResponse> {
        return apiResponseHandler.processApiCall {
            // Argument order here differs from this method's own parameters: limit and offset come
            // before the team ids, and a fixed true is appended as the last argument.
            client.getFeaturedProviders(
                baseUrl,
                limit,
                offset,
                featureProviderTeamIds,
                true
            )
        }
    }

    override suspend fun getInfluencers(limit: Int, offset: Int): Resource<InfluencerApiResponse> {
        return apiResponseHandler.processApiCall { client.getInfluencers(limit, offset) }
    }

    override suspend fun getTrendingCards(type: CarouselApiType?): Resource<TrendingCardsApiResponse> {
        // Each listed type maps to its own endpoint; a null type or any other value gets an
        // ErrorCode.UNKNOWN error without sending a request.
        return when (type) {
            CarouselApiType.TrendingSmartCards -> apiResponseHandler.processApiCall { client.getTrendingSmartCards() }
            CarouselApiType.TrendingPathway -> apiResponseHandler.processApiCall { client.getTrendingPathway() }
            CarouselApiType.TrendingJourney -> apiResponseHandler.processApiCall { client.getTrendingJourney() }
            CarouselApiType.TrendingVideo -> apiResponseHandler.processApiCall { client.getTrendingVideo() }
            else -> Resource.error(ErrorCode.UNKNOWN.toString())
        }
    }

    override suspend fun toggleFollowUser(userId: String, isFollowing: Boolean): Resource<Unit> {
        // The request runs inside the handler, so a failed call becomes an error result.
        return apiResponseHandler.processApiCall {
            // The flag selects the request: true sends followUser, false sends unFollowUser, for
            // the same userId.
            if (!isFollowing) {
                client.unFollowUser(userId)
            } else {
                client.followUser(userId)
            }
        }
    }
}
