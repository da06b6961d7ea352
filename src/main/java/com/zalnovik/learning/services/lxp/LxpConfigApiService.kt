/*
 * Exposes organization, user, team, feature-flag and source lookups as suspend calls that return
 * ApiResult with ErrorCode instead of raw HTTP responses. The nested Retrofit interface is built
 * from the injected ApiClientProvider on first use. Each public method makes one call on it and
 * hands the Response to StatusErrorMapper. Two methods pass their call to processApiCall. The
 * others wrap the call in try/catch and turn any thrown exception into a result through
 * NetworkErrorMapper, so callers branch on the result rather than catching.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CandidatesKeyApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LXPFeatureConfigApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.OrganizationDetailApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.SourcesInfoApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.SuperAdminApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.UserInfoApiModel
import com.zalnovik.learning.models.lxp.orgDetailAndUserInfo.FeatureProviderTeamIds

import javax.inject.Inject

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

import unnamed.ApiResult
import unnamed.ApiClientProvider
import unnamed.ErrorCode
import unnamed.NetworkErrorMapper
import unnamed.StatusErrorMapper

class LxpConfigApiService @Inject constructor(
    galaxyHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
): ILxpConfigService {
    /**
     * The lazy lambda keeps the constructor's provider, which is not a property. With Kotlin's
     * default synchronized lazy, concurrent first calls still create a single service instance.
     */
    private val orgDetailAndUserInfoApi: OrgDetailAndUserInfoApi by lazy {
        galaxyHttpClientManager.createService(OrgDetailAndUserInfoApi::class.java)
    }

    /**
     * The lazy service is first touched inside the try, so a failure while creating it is also
     * mapped to a network error. Responses that did arrive are classified by toApiResult.
     */
    override suspend fun getOrganizationDetails(): ApiResult<OrganizationDetailApiModel, ErrorCode> {
        return try{
            val response = orgDetailAndUserInfoApi.fetchOrgDetails()
            apiResponseHandler.toApiResult(response)
        } catch (e: Exception){
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * The return type is inferred from processApiCall. It receives the request as a lambda and
     * does its own response mapping and error handling, unlike the try/catch methods in this
     * class.
     */
    override suspend fun getCandidates() = apiResponseHandler.processApiCall {
        orgDetailAndUserInfoApi.getCandidates()
    }

    override suspend fun getUserInfo(): ApiResult<UserInfoApiModel, ErrorCode> {
        return try{
            val response = orgDetailAndUserInfoApi.getUserInfo()
            apiResponseHandler.toApiResult(response)
        } catch (e: Exception){
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    override suspend fun getSuperAdminInfo(baseUrl: String): ApiResult<SuperAdminApiModel, ErrorCode> {
        return try{
            val response = orgDetailAndUserInfoApi.getSuperAdminInfo(baseUrl)
            apiResponseHandler.toApiResult(response)
        } catch (e: Exception){
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Only the interface defaults are sent, limit 100 and offset 0. So a single page of at most
     * 100 teams is requested and no further offsets are fetched.
     */
    override suspend fun getFeatureProviderTeamIds() = apiResponseHandler.processApiCall {
        orgDetailAndUserInfoApi.getFeatureProviderTeamIds()
    }

    override suspend fun getLxpFeatureConfig(
        featureSlug: String,
        flagSlug: String
    ): ApiResult<LXPFeatureConfigApiModel, ErrorCode> {
        return try{
            val response = orgDetailAndUserInfoApi.getLxpFeatureConfig(featureSlug,flagSlug)
            apiResponseHandler.toApiResult(response)
        } catch (e: Exception){
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    override suspend fun getSourcesInfo(baseUrl: String) : ApiResult<SourcesInfoApiModel, ErrorCode> {
        return try{
            val response = orgDetailAndUserInfoApi.getSourcesInfo(baseUrl)
            apiResponseHandler.toApiResult(response)
        } catch (e: Exception){
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Every endpoint sends JSON Accept and Content-Type headers. Paths that start with "/" resolve
     * from the host root of the client's base URL and drop any path segment it has.
     */
    interface OrgDetailAndUserInfoApi{

        @GET("/api/v2/organizations/details")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun fetchOrgDetails() : Response<OrganizationDetailApiModel>

        @GET("/api/v2/users/accessible_candidates")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getCandidates() : Response<CandidatesKeyApiModel>

        @GET("/api/v2/users/info")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * The default fields list is a single comma-separated string and is URL-encoded as given,
         * spaces included. getUserInfo never overrides it.
         */
        suspend fun getUserInfo(
            @Query("fields") fields : String =  "filestack_api_key, filestack_app, filestack_app_v2, pubnub_keys, picture_url, bio,roles_default_names, onboarding_completed, permissions, step, password_changeable, onboarding_completed_date, job_title, email, handle, avatarimages, following_count, id, name, is_following, roles, followers_count, is_complete, is_suspended, profile, has_reporters, dashboard_info, is_admin, team_ids, search_settings"
        ) : Response<UserInfoApiModel>

        @GET
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getSuperAdminInfo(
            @Url baseUrl: String,
        ) : Response<SuperAdminApiModel>

        @GET("/api/v2/teams")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getFeatureProviderTeamIds(
            @Query("limit") limit : Int = 100,
            @Query("offset") offset : Int = 0,
            @Query("fields") fields : String = "id,name,createdBy,image_urls,members_count"
        ) : Response<FeatureProviderTeamIds>

        @GET("/api/v2/config_service/lxp/platform/features")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * Both slugs are required query parameters and have no defaults, so the service passes
         * them through unchanged.
         */
        suspend fun getLxpFeatureConfig(
            @Query("feature_slug") featureSlug : String,
            @Query("flag_slug") flagSlug : String
        ) : Response<LXPFeatureConfigApiModel>

        @GET
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * limit=1000 and sortBySeqNo=true are added as query parameters to whatever URL the caller
         * passes.
         */
        suspend fun getSourcesInfo(
            @Url baseUrl: String,
            @Query("limit") limit: Int = 1000,
            @Query("sortBySeqNo") sortBySeqNo: Boolean = true
        ): Response<SourcesInfoApiModel>
    }

}
