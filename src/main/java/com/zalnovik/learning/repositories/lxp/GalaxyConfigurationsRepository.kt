/*
 * Fetches super-admin, organization, user, feature-flag, source, candidate and team-id
 * configuration by handing each call to ILxpConfigService and returning its result unchanged.
 * deleteLxpData resets the process-wide PortalStateHolder and GalaxyConfigHelper values. It also
 * removes the user's stored org-detail and user-info rows when the flags call for it.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CandidatesKeyApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LXPFeatureConfigApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.OrganizationDetailApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.SourcesInfoApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.SuperAdminApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.UserInfoApiModel
import com.zalnovik.learning.models.lxp.orgDetailAndUserInfo.FeatureProviderTeamIds
import com.zalnovik.learning.services.lxp.ILxpConfigService
import javax.inject.Inject
import unnamed.ApiResult
import unnamed.ErrorCode
import unnamed.GalaxyConfigHelper
import unnamed.OrgDetailAndUserInfoDao
import unnamed.EdcastTokenStore
import unnamed.PortalStateHolder
import unnamed.Resource

class GalaxyConfigurationsRepository @Inject constructor(
    private val iLxpConfigService: ILxpConfigService,
    private val orgDetailAndUserInfoDao: OrgDetailAndUserInfoDao,
    private val globalSessionInfoManager: EdcastTokenStore
) : IGalaxyConfigurationsRepository {

    override suspend fun getSuperAdminInfo(baseUrl: String): ApiResult<SuperAdminApiModel, ErrorCode> {
        return iLxpConfigService.getSuperAdminInfo(baseUrl)
    }

    override suspend fun getOrganizationDetails(): ApiResult<OrganizationDetailApiModel, ErrorCode> {
        return iLxpConfigService.getOrganizationDetails()
    }

    override suspend fun getUserInfo(): ApiResult<UserInfoApiModel, ErrorCode> {
        return iLxpConfigService.getUserInfo()
    }

    override suspend fun getLxpFeatureConfig(
        featureSlug: String,
        flagSlug: String
    ): ApiResult<LXPFeatureConfigApiModel, ErrorCode> {
        return iLxpConfigService.getLxpFeatureConfig(featureSlug, flagSlug)
    }

    override suspend fun getSourcesInfo(baseUrl: String): ApiResult<SourcesInfoApiModel, ErrorCode> {
        return iLxpConfigService.getSourcesInfo(baseUrl)
    }

    override suspend fun getCandidates(): Resource<CandidatesKeyApiModel> {
        return iLxpConfigService.getCandidates()
    }

    override suspend fun getFeatureProviderTeamIds(): Resource<FeatureProviderTeamIds> {
        return iLxpConfigService.getFeatureProviderTeamIds()
    }

    override suspend fun deleteLxpData(
        userKeyWithUnderScore: String,
        isForgetMeAction: Boolean,
        canAccessLXPExperience: Boolean
    ) {
        // This in-memory state is cleared on every call, whatever the flags say. Code that reads
        // GalaxyConfigHelper.config afterwards sees null; for example, a FeedRepository built
        // later gets multiAssignmentFlow false.
        PortalStateHolder.enabled = false
        PortalStateHolder.lastPortal = ""
        PortalStateHolder.lastToken = ""
        GalaxyConfigHelper.config = null

        // Stored rows are deleted only for a forget-me action or when the user cannot access the
        // LXP experience. With isForgetMeAction false and canAccessLXPExperience true, the rows
        // stay.
        if (isForgetMeAction || !canAccessLXPExperience) {
            orgDetailAndUserInfoDao.deleteByUserKey(userKeyWithUnderScore)
        }
    }
}
