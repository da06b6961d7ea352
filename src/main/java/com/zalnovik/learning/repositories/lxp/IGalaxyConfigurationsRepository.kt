/*
 * Declares the reads of candidate, organization, user, feature and source configuration, plus one
 * call that deletes stored data for a user key.
 */
package com.zalnovik.learning.repositories.lxp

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
 * Members return either Resource or ApiResult with ErrorCode, so callers handle two result shapes
 * depending on which call they make.
 */
interface IGalaxyConfigurationsRepository {

    /**
     * Wrapped in Resource, like getFeatureProviderTeamIds; every other read here returns ApiResult
     * with ErrorCode.
     */
    suspend fun getCandidates(): Resource<CandidatesKeyApiModel>

    suspend fun getOrganizationDetails(): ApiResult<OrganizationDetailApiModel, ErrorCode>

    suspend fun getFeatureProviderTeamIds(): Resource<FeatureProviderTeamIds>

    /**
     * Takes its base URL from the caller, as getSourcesInfo does, while the other reads take none.
     */
    suspend fun getSuperAdminInfo(baseUrl: String): ApiResult<SuperAdminApiModel, ErrorCode>

    suspend fun getLxpFeatureConfig(featureSlug: String, flagSlug : String ): ApiResult<LXPFeatureConfigApiModel, ErrorCode>

    suspend fun getUserInfo(): ApiResult<UserInfoApiModel, ErrorCode>
    suspend fun getSourcesInfo(baseUrl : String): ApiResult<SourcesInfoApiModel, ErrorCode>

    /**
     * Returns no value, so the caller gets no result to inspect; the two flags are passed through
     * unchanged to the implementation.
     */
    suspend fun deleteLxpData(userKeyWithUnderScore : String, isForgetMeAction : Boolean, canAccessLXPExperience : Boolean)
}
