/*
 * Declares the skills calls the app makes. Most are suspend and return nullable models or lists,
 * leaving it to implementations what null stands for. There are two saveAndSubmitRatings: one
 * takes a ready RatingsSubmissionInputType. The other is a default method that hands the flat
 * per-skill scores and comments to the repositories' saveAndSubmitRatings, waits for that flow's
 * last emission and maps it: Success gives its data, ApiResultError rethrows its exception, and
 * any other result gives false.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.SkillsPermissions
import com.zalnovik.learning.models.capabilities.type.UserSkillsInterestsRequest
import com.zalnovik.learning.models.capabilities.type.UserSkillsProficiencyRequest
import com.zalnovik.learning.models.ratings.type.RatingsSubmissionInputType
import com.zalnovik.learning.models.ratings.type.RatingsToInclude
import com.zalnovik.learning.models.skills.CriticalSkillsGQL
import com.zalnovik.learning.models.skills.GetRatingActionGQL
import com.zalnovik.learning.models.skills.ProficiencyLevelGQL
import com.zalnovik.learning.models.skills.RatingTemplateModelGQL
import com.zalnovik.learning.models.skills.ResourceResponse
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.SkillRatingGQL
import com.zalnovik.learning.models.skills.SkillsLocalization
import com.zalnovik.learning.models.skills.UserSkillsGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL
import com.zalnovik.learning.models.skills.UserSkillsProfileGQL
import kotlinx.coroutines.flow.last
import unnamed.ApiLoadResult

/**
 * Skills calls: GraphQL on the AWS host (capabilities, ratings, verification) and the REST
 * localization / learning resources calls (SkillsService).
 */
interface ISkillsService {
    /**
     * Non-null, unlike most calls here, so an implementation must return a value or throw.
     */
    suspend fun fetchSkillsLocalization(): SkillsLocalization

    /**
     * queryMap adds string key/value pairs beside searchQuery and pageNumber; it is a mutable
     * HashMap, so implementations receive the caller's own map.
     */
    suspend fun fetchLearningResourcesForSkill(searchQuery: String, pageNumber: Int, isMobileOnly: Boolean, queryMap: HashMap<String, String>): ResourceResponse

    /**
     * Nullable, so callers must handle getting no template for templateId.
     */
    suspend fun fetchRatingTemplatesById(templateId: String): RatingTemplateModelGQL?

    suspend fun fetchRatingsForSkill(targetUserId: Int, isDepthPerRater: Boolean, ratingObjectIds: List<String>, dimensionKey: String, ratingsToInclude: RatingsToInclude): SkillRatingGQL?

    suspend fun declaredSkillActions(userSkillsProficiencyRequest: UserSkillsProficiencyRequest): UserSkillsGQL?

    suspend fun developingSkillActions(userSkillsInterestsRequest: UserSkillsInterestsRequest): UserSkillsGQL?

    suspend fun fetchRatingActions(featureConnectorKey: String): List<GetRatingActionGQL>?

    suspend fun saveAndSubmitRatings(request: RatingsSubmissionInputType): Boolean

    /**
     * The repository's form: the submission is built by the repositories' saveAndSubmitRatings
     * (one score and one comment entry per question) and sent through saveAndSubmitRatings(request).
     */
    suspend fun saveAndSubmitRatings(templateId: String, raterUserId: Int, targetUserId: Int, skillId: String, proficiencyRating: Int?, proficiencyComment: String, interestRating: Int?, interestComment: String, enjoymentRating: Int?, enjoymentComment: String): Boolean =
        when (val result = com.zalnovik.learning.repositories.saveAndSubmitRatings(this, proficiencyRating, skillId, proficiencyComment, enjoymentRating, enjoymentComment, interestRating, interestComment, templateId, targetUserId, raterUserId).last()) {
            is ApiLoadResult.Success -> result.data
            is ApiLoadResult.ApiResultError -> throw result.exception
            else -> false
        }

    /**
     * Both the list and its absence are allowed, so null and an empty list may reach callers as
     * distinct answers.
     */
    suspend fun getProficiencyLevelModule(): List<ProficiencyLevelGQL>?

    suspend fun getUserSkillsPredictedProficiency(): List<UserSkillsPredictedProficiencyGQL>?

    suspend fun getUserSkillsProfile(): UserSkillsProfileGQL?

    suspend fun getUserSkillsProfilePermissions(): SkillsPermissions?

    suspend fun getUserSkillsProficiencies(): List<CriticalSkillsGQL>?

    suspend fun setAspirationalProficiency(skillId: String, aspirationalProficiency: Int): Boolean

    /**
     * Returns a non-null List, unlike the other list calls here, so no result means an empty list
     * or an exception.
     */
    suspend fun searchSkill(searchQuery: String): List<SkillGQL>
}
