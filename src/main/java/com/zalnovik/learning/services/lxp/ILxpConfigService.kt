package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CandidatesKeyApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LXPFeatureConfigApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.OrganizationDetailApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.SourcesInfoApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.SuperAdminApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.UserInfoApiModel
import com.zalnovik.learning.models.lxp.orgDetailAndUserInfo.FeatureProviderTeamIds
import unnamed.ApiResult
import unnamed.ErrorCode
import unnamed.Resource

/**
 * Interface defining the contract for LXP configuration and organization-related data operations.
 * This interface provides methods for retrieving various configuration settings, 
 * organization details, user information, and other related data needed for the Learning Experience Platform.
 */
interface ILxpConfigService {
    /**
     * Retrieves sources information from the server using the provided base URL.
     * 
     * @param baseUrl The base URL to use for fetching the sources information
     * @return ApiResult containing the sources information on success or an error on failure
     */
    suspend fun getSourcesInfo(baseUrl: String): ApiResult<SourcesInfoApiModel, out ErrorCode>

    /**
     * Retrieves super admin information from the server using the provided base URL.
     *
     * @param baseUrl The base URL to use for fetching the super admin information
     * @return ApiResult containing the super admin information on success or an error on failure
     */
    suspend fun getSuperAdminInfo(baseUrl: String): ApiResult<SuperAdminApiModel, out ErrorCode>

    /**
     * Retrieves details about the organization.
     * 
     * @return ApiResult containing organization details on success or an error on failure
     */
    suspend fun getOrganizationDetails(): ApiResult<OrganizationDetailApiModel, out ErrorCode>

    /**
     * Retrieves information about the current user.
     * 
     * @return ApiResult containing user information on success or an error on failure
     */
    suspend fun getUserInfo(): ApiResult<UserInfoApiModel, out ErrorCode>

    /**
     * Retrieves the candidate key configuration data.
     * 
     * @return Resource containing candidate key data on success or an error on failure
     */
    suspend fun getCandidates(): Resource<CandidatesKeyApiModel>

    /**
     * Retrieves the team IDs associated with feature providers.
     * 
     * @return Resource containing feature provider team IDs on success or an error on failure
     */
    suspend fun getFeatureProviderTeamIds(): Resource<FeatureProviderTeamIds>

    /**
     * Retrieves the LXP feature configuration for the specified feature and flag slugs.
     * 
     * @param featureSlug The slug identifier for the feature
     * @param flagSlug The slug identifier for the feature flag
     * @return ApiResult containing LXP feature configuration on success or an error on failure
     */
    suspend fun getLxpFeatureConfig(featureSlug: String,flagSlug: String): ApiResult<LXPFeatureConfigApiModel, out ErrorCode>
}
