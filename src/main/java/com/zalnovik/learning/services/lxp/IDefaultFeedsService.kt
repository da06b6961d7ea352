/*
 * Declares the four feeds that need no url, namely assignments, featured, team learning and user
 * daily learning, each paged by limit and offset.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.AssignmentApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeaturedApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.TeamLearningApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.UserDailyLearningApiModel

import unnamed.ApiResult
import unnamed.ErrorCode

/**
 * This covers the same fixed feeds as IFeedService, but results are ApiResult with ErrorCode
 * instead of Resource.
 */
interface IDefaultFeedsService {
    /**
     * Only the assignment read carries an extra flag, which the other three calls lack.
     */
    suspend fun getAssignmentList(
        limit: Int,
        offset: Int,
        multiAssignmentFlow: Boolean
    ): ApiResult<AssignmentApiModel, ErrorCode>


    suspend fun getFeaturedList(limit: Int, offset: Int): ApiResult<FeaturedApiModel, ErrorCode>

    suspend fun getTeamLearningList(
        limit: Int,
        offset: Int
    ): ApiResult<TeamLearningApiModel, ErrorCode>

    /**
     * Returns the same model as ICustomFeedsService.getCustomFeedByUrl, so results from both paths
     * can be handled by the same code.
     */
    suspend fun getUserDailyLearningList(
        limit: Int,
        offset: Int
    ): ApiResult<UserDailyLearningApiModel, ErrorCode>
}
