/*
 * Every call from addSkillToDeclared through setAspirationalProficiency suspends and returns a
 * Flow of ApiLoadResult, so callers suspend and then collect it. The add, remove and hide calls
 * take a batch of skill id strings and answer with the updated UserSkillsGQL. Only
 * fetchUserSkillsProfilePermissions and removeSkillsPermissions return nothing.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.User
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
import kotlinx.coroutines.flow.Flow
import unnamed.ApiLoadResult

/**
 * The user's skills profile, skill ratings and learning resources for a skill (GraphQL on the AWS host).
 */
interface ISkillsRepository {
    /**
     * A batch of ids is taken, so one call can change several skills.
     */
    suspend fun addSkillToDeclared( skillIds: List<String> ): Flow<ApiLoadResult<UserSkillsGQL>>

    suspend fun addSkillToDeveloping(skillIds: List<String>): Flow<ApiLoadResult<UserSkillsGQL>>

    /**
     * The result list itself is nullable inside ApiLoadResult.
     */
    suspend fun fetchLearningResourcesForSkill( requestingUser: User, searchCriteria: TrainingSearchCriteria ): Flow<ApiLoadResult<List<ResourceResponse.Data.ResourceModel>?>>

    suspend fun fetchRatingActions( featureConnectorKey: String ): Flow<ApiLoadResult<List<GetRatingActionGQL>>>

    /**
     * Templates are looked up by a String id.
     */
    suspend fun fetchRatingTemplatesById( templateId: String ): Flow<ApiLoadResult<RatingTemplateModelGQL>>

    /**
     * The target user is an Int id, while the rated objects are String ids.
     */
    suspend fun fetchRatingsForSkill( targetUserId: Int, isDepthPerRater: Boolean, ratingObjectIds: List<String>, dimensionKey: String, ratingsToInclude: RatingsToInclude ): Flow<ApiLoadResult<SkillRatingGQL>>

    suspend fun fetchSkillsLocalization(): Flow<ApiLoadResult<SkillsLocalization>>

    suspend fun getProficiencyLevelModule(): Flow<ApiLoadResult<List<ProficiencyLevelGQL>>>

    suspend fun getUserSkillsPredictedProficiency(): Flow<ApiLoadResult<List<UserSkillsPredictedProficiencyGQL>>>

    suspend fun getUserSkillsProficiencies(): Flow<ApiLoadResult<List<CriticalSkillsGQL>>>

    suspend fun getUserSkillsProfile(): Flow<ApiLoadResult<UserSkillsProfileGQL>>

    /**
     * Like the other list changes, this answers with the whole UserSkillsGQL rather than a flag.
     */
    suspend fun hideSkillsSuggested(skillIds: List<String>): Flow<ApiLoadResult<UserSkillsGQL>>

    suspend fun removeSkillFromDeclared( skillIds: List<String> ): Flow<ApiLoadResult<UserSkillsGQL>>

    suspend fun removeSkillFromDeveloping(skillIds: List<String>): Flow<ApiLoadResult<UserSkillsGQL>>

    suspend fun removeSkillFromExcludedSkills(skillIds: List<String>): Flow<ApiLoadResult<UserSkillsGQL>>

    suspend fun removeSkillFromSuggestedSkills(skillIds: List<String>): Flow<ApiLoadResult<UserSkillsGQL>>

    /**
     * Each of the three ratings may be null, but its comment is a non-null String.
     */
    suspend fun saveAndSubmitRatings( templateId: String, raterUserId: Int, targetUserId: Int, skillId: String, proficiencyRating: Int?, proficiencyComment: String, interestRating: Int?, interestComment: String, enjoymentRating: Int?, enjoymentComment: String ): Flow<ApiLoadResult<Boolean>>

    suspend fun searchSkill(searchQuery: String): Flow<ApiLoadResult<List<SkillGQL>>>

    /**
     * Answers with a Boolean, not the updated skills.
     */
    suspend fun setAspirationalProficiency( skillId: String, aspirationalProficiency: Int ): Flow<ApiLoadResult<Boolean>>

    /**
     * Suspends but returns nothing, so callers get no result from it.
     */
    suspend fun fetchUserSkillsProfilePermissions()

    /**
     * Not suspending, unlike every other call here.
     */
    fun removeSkillsPermissions()
}
