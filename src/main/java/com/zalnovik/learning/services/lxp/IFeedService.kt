/*
 * Declares six paged feed reads, two addressed by a caller-supplied url and four with no url.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.AssignmentApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.BookmarkApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeaturedApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.TeamLearningApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.UserDailyLearningApiModel

import unnamed.Resource

/**
 * This is implemented by FeedService and every result is a Resource. Unlike ICustomFeedsService,
 * offset has no default here.
 */
interface IFeedService {
    suspend fun getBookMarkList(
        url: String,
        limit: Int,
        offset: Int
    ): Resource<BookmarkApiModel>

    /**
     * Shares UserDailyLearningApiModel with getTodayLearningFeedList, so either result can be
     * handled by the same code.
     */
    suspend fun getCustomFeedList(
        url: String,
        limit: Int,
        offset: Int
    ): Resource<UserDailyLearningApiModel>

    suspend fun getFeaturedFeedList(
        limit: Int,
        offset: Int
    ): Resource<FeaturedApiModel>

    /**
     * FeedService forwards multiAssignmentFlow unchanged to the assignment request.
     */
    suspend fun getMyAssignmentFeedList(
        limit: Int,
        offset: Int,
        multiAssignmentFlow: Boolean
    ): Resource<AssignmentApiModel>

    suspend fun getTeamLearningFeedList(
        limit: Int,
        offset: Int
    ): Resource<TeamLearningApiModel>

    suspend fun getTodayLearningFeedList(
        limit: Int,
        offset: Int
    ): Resource<UserDailyLearningApiModel>
}
