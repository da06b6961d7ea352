/*
 * Wraps each ISkillsService call for skills in a cold Flow of ApiLoadResult, so no network work
 * starts until a collector subscribes. Each GraphQL method emits Loading, makes one service call,
 * then emits one Success or ApiResultError. A null or false response and any caught exception all
 * become ApiResultError with a null second argument. The add, remove and hide methods turn skill
 * ids into UserSkillInput lists and differ only in which request type and field carry them.
 * fetchUserSkillsProfilePermissions stores permissions through skillsDao, links them to the
 * injected user, and persists that user through userRepository.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.SkillsPermissions_
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.capabilities.type.UserSkillInput
import com.zalnovik.learning.models.capabilities.type.UserSkillsInterestsRequest
import com.zalnovik.learning.models.capabilities.type.UserSkillsProficiencyRequest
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
import com.zalnovik.learning.services.ISkillsService

import io.objectbox.kotlin.equal

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import com.apollographql.apollo.api.Optional

import unnamed.ApiLoadResult
import unnamed.DbUtils
import unnamed.SkillsDao

/**
 * The injected user is the one whose permissions are stored; fetchLearningResourcesForSkill reads
 * its settings from its own requestingUser argument instead.
 */
class SkillsRepository @Inject constructor(
    internal val services: ISkillsService,
    private val user: User,
    private val dbUtils: DbUtils,
    private val skillsDao: SkillsDao,
    val userRepository: IUserRepository
) : ISkillsRepository {
    /**************
     **  GraphQL
     **************/
    override suspend fun addSkillToDeclared(
        skillIds: List<String>
    ): Flow<ApiLoadResult<UserSkillsGQL>> = flow {
        // Loading goes out before the try, so a collector sees it even when building the request
        // or the call fails straight away.
        emit(value = ApiLoadResult.Loading)
        try {
            // Each id becomes one UserSkillInput with a present capabilityId, so ["a","b"] gives
            // two inputs. An empty list still gives Optional.present(emptyList()) and the call is
            // still made.
            val userSkillsToAdd = skillIds.map { skill ->
                UserSkillInput(capabilityId = Optional.present(skill))
            }

            // Only skillsToDeclare is filled; skillsToDelete is Optional.Absent, which Apollo
            // leaves out of the sent input rather than sending an empty list.
            val inputData = UserSkillsProficiencyRequest(
                skillsToDeclare = Optional.present(userSkillsToAdd),
                skillsToDelete = Optional.Absent
            )

            // Declared-skill changes go through declaredSkillActions with a
            // UserSkillsProficiencyRequest, while developing, ignored and excluded changes go
            // through developingSkillActions with a UserSkillsInterestsRequest.
            val response = services.declaredSkillActions(
                userSkillsProficiencyRequest = inputData
            )

            // A null response has no data to wrap, so it is reported as an error whose exception
            // has an empty message.
            when (response) {
                null -> emit(value = ApiLoadResult.ApiResultError(Exception(""), null))
                else -> emit(value = ApiLoadResult.Success(response))
            }
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * Same steps as addSkillToDeclared, but the ids go into skillsToImprove of an interests
     * request, with the ignore and delete lists left Absent.
     */
    override suspend fun addSkillToDeveloping(skillIds: List<String>): Flow<ApiLoadResult<UserSkillsGQL>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            // transform skills string list to user skill input list
            val userSkills = skillIds.map { skill ->
                UserSkillInput(capabilityId = Optional.present(skill))
            }
            // create user skill input
            val inputData = UserSkillsInterestsRequest(
                skillsToImprove = Optional.present(userSkills),
                skillsToIgnore = Optional.Absent,
                skillsToDelete = Optional.Absent
            )

            // add skill to developing network call
            val response = services.developingSkillActions(
                userSkillsInterestsRequest = inputData
            )
            // has data returned in response
            when (response) {
                // A null result is turned into an error here, as in the other mutation methods.
                null -> emit(value = ApiLoadResult.ApiResultError(Exception(""), null))
                else -> emit(value = ApiLoadResult.Success(response))
            }
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * The mobile-only flag comes from requestingUser.preferences, and the query, page number and
     * query map all come from searchCriteria.
     */
    override suspend fun fetchLearningResourcesForSkill(
        requestingUser: User,
        searchCriteria: TrainingSearchCriteria
    ): Flow<ApiLoadResult<List<ResourceResponse.Data.ResourceModel>?>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            val response = services.fetchLearningResourcesForSkill(
                searchCriteria.query,
                searchCriteria.pageNumber,
                requestingUser.preferences.isMobileOnlyCombinedSetting,
                searchCriteria.getQueryMap()
            )
            // Only the first element of response.data is used. If data is null or empty,
            // getOrNull(0) gives null and the flow emits Success(null), not an error; with two
            // elements, the second one's items are dropped.
            emit(value = ApiLoadResult.Success(response.data?.getOrNull(0)?.transcriptTrainingItems))
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    override suspend fun fetchRatingActions(
        featureConnectorKey: String
    ): Flow<ApiLoadResult<List<GetRatingActionGQL>>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            val response = services.fetchRatingActions(
                featureConnectorKey = featureConnectorKey
            )
            // Unlike the when-based methods, a null response here becomes an error built with
            // Exception(), whose message is null rather than an empty string.
            val ratingActions = response?.let {
                ApiLoadResult.Success(it)
            } ?: ApiLoadResult.ApiResultError(Exception(), null)
            emit(value = ratingActions)
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * The template id is passed through unchanged; a null result becomes an error with an
     * empty-message exception.
     */
    override suspend fun fetchRatingTemplatesById(
        templateId: String
    ): Flow<ApiLoadResult<RatingTemplateModelGQL>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            val response = services.fetchRatingTemplatesById(templateId)
            when (response) {
                null -> emit(value = ApiLoadResult.ApiResultError(Exception(""), null))
                else -> emit(value = ApiLoadResult.Success(response))
            }
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    override suspend fun fetchRatingsForSkill(
        targetUserId: Int,
        isDepthPerRater: Boolean,
        ratingObjectIds: List<String>,
        dimensionKey: String,
        ratingsToInclude: RatingsToInclude
    ): Flow<ApiLoadResult<SkillRatingGQL>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            // The arguments are passed by position, so their order must follow the service
            // method's parameter order exactly.
            val response = services.fetchRatingsForSkill(
                targetUserId,
                isDepthPerRater,
                ratingObjectIds,
                dimensionKey,
                ratingsToInclude
            )
            // A null response from the service becomes an error with a message-less Exception; any
            // other value becomes Success.
            val fetchRatings = response?.let {
                ApiLoadResult.Success(it)
            } ?: ApiLoadResult.ApiResultError(Exception(), null)
            emit(value = fetchRatings)
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    override suspend fun fetchSkillsLocalization(): Flow<ApiLoadResult<SkillsLocalization>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            // There is no null branch, so whatever the service returns is wrapped in Success as it
            // is.
            val response = services.fetchSkillsLocalization()
            emit(value = ApiLoadResult.Success(response))
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * A null list becomes an error, but an empty list is still Success.
     */
    override suspend fun getProficiencyLevelModule(): Flow<ApiLoadResult<List<ProficiencyLevelGQL>>> =
        flow {
            emit(value = ApiLoadResult.Loading)
            try {
                val response = services.getProficiencyLevelModule()
                val proficiencyLevels = response?.let {
                    ApiLoadResult.Success(it)
                } ?: ApiLoadResult.ApiResultError(Exception(), null)
                emit(value = proficiencyLevels)
            } catch (e: Exception) {
                emit(value = ApiLoadResult.ApiResultError(e, null))
            }
        }

    /**
     * Same null-to-error mapping as getProficiencyLevelModule; an empty list is reported as
     * Success.
     */
    override suspend fun getUserSkillsPredictedProficiency(): Flow<ApiLoadResult<List<UserSkillsPredictedProficiencyGQL>>> =
        flow {
            emit(value = ApiLoadResult.Loading)
            try {
                val response = services.getUserSkillsPredictedProficiency()
                val predictedProficiencies = response?.let {
                    ApiLoadResult.Success(it)
                } ?: ApiLoadResult.ApiResultError(Exception(), null)
                emit(value = predictedProficiencies)
            } catch (e: Exception) {
                emit(value = ApiLoadResult.ApiResultError(e, null))
            }
        }

    /**
     * Returns CriticalSkillsGQL items; a null response from the service becomes an error with a
     * message-less Exception.
     */
    override suspend fun getUserSkillsProficiencies(): Flow<ApiLoadResult<List<CriticalSkillsGQL>>> =
        flow {
            emit(value = ApiLoadResult.Loading)
            try {
                val response = services.getUserSkillsProficiencies()
                val userSkills = response?.let {
                    ApiLoadResult.Success(it)
                } ?: ApiLoadResult.ApiResultError(Exception(), null)
                emit(value = userSkills)
            } catch (e: Exception) {
                emit(value = ApiLoadResult.ApiResultError(e, null))
            }
        }

    /**
     * One profile object rather than a list; a null response becomes an error with a message-less
     * Exception.
     */
    override suspend fun getUserSkillsProfile(): Flow<ApiLoadResult<UserSkillsProfileGQL>> =
        flow {
            emit(value = ApiLoadResult.Loading)
            try {
                val response = services.getUserSkillsProfile()
                val userSkillsProfile = response?.let {
                    ApiLoadResult.Success(it)
                } ?: ApiLoadResult.ApiResultError(Exception(), null)
                emit(value = userSkillsProfile)
            } catch (e: Exception) {
                emit(value = ApiLoadResult.ApiResultError(e, null))
            }
        }

    /**
     * Hiding suggested skills uses the same interests mutation as developing skills, with the ids
     * in skillsToIgnore only.
     */
    override suspend fun hideSkillsSuggested(skillIds: List<String>): Flow<ApiLoadResult<UserSkillsGQL>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            // transform skills string list to user skill input list
            val excludedSkills = skillIds.map { skill ->
                UserSkillInput(capabilityId = Optional.present(skill))
            }

            val inputData = UserSkillsInterestsRequest(
                skillsToImprove = Optional.Absent,
                skillsToIgnore = Optional.present(excludedSkills),
                skillsToDelete = Optional.Absent
            )
            /** hide skills suggested network call */
            val response = services.developingSkillActions(
                userSkillsInterestsRequest = inputData
            )
            // has data returned in response
            when (response) {
                null -> emit(value = ApiLoadResult.ApiResultError(Exception(""), null))
                else -> emit(value = ApiLoadResult.Success(response))
            }
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * The ids go only into skillsToDelete of the proficiency request; the call is the same one
     * addSkillToDeclared makes.
     */
    override suspend fun removeSkillFromDeclared(
        skillIds: List<String>
    ): Flow<ApiLoadResult<UserSkillsGQL>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            val userSkillsToRemove = skillIds.map { skill ->
                UserSkillInput(capabilityId = Optional.present(skill))
            }

            // Only the remove list carries the ids. The add list is left as Optional.Absent.
            val inputData = UserSkillsProficiencyRequest(
                skillsToDeclare = Optional.Absent,
                skillsToDelete = Optional.present(userSkillsToRemove)
            )

            val response = services.declaredSkillActions(
                userSkillsProficiencyRequest = inputData
            )

            when (response) {
                null -> emit(value = ApiLoadResult.ApiResultError(Exception(""), null))
                else -> emit(value = ApiLoadResult.Success(response))
            }
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * Only skillsToDelete of the interests request is filled, with improve and ignore left Absent.
     */
    override suspend fun removeSkillFromDeveloping(skillIds: List<String>): Flow<ApiLoadResult<UserSkillsGQL>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            // transform skills string list to user skill input list
            val excludedSkills = skillIds.map { skill ->
                UserSkillInput(capabilityId = Optional.present(skill))
            }
            // create user skill input
            val inputData = UserSkillsInterestsRequest(
                skillsToImprove = Optional.Absent,
                skillsToIgnore = Optional.Absent,
                skillsToDelete = Optional.present(excludedSkills)
            )

            // remove skill from developing network call
            val response = services.developingSkillActions(
                userSkillsInterestsRequest = inputData
            )

            when (response) {
                null -> emit(value = ApiLoadResult.ApiResultError(Exception(""), null))
                else -> emit(value = ApiLoadResult.Success(response))
            }
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * Builds exactly the same request as removeSkillFromDeveloping, so the server gets identical
     * input from either method.
     */
    override suspend fun removeSkillFromExcludedSkills(skillIds: List<String>): Flow<ApiLoadResult<UserSkillsGQL>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            // transform skills string list to user skill input list
            val excludedSkills = skillIds.map { skill ->
                UserSkillInput(capabilityId = Optional.present(skill))
            }

            /** make graphql request type for remove skill */
            val inputData = UserSkillsInterestsRequest(
                skillsToImprove = Optional.Absent,
                skillsToIgnore = Optional.Absent,
                skillsToDelete = Optional.present(excludedSkills)
            )

            /** remove skills from excluded skills network call */
            val response = services.developingSkillActions(
                userSkillsInterestsRequest = inputData
            )

            // has data returned in response
            when (response) {
                null -> emit(value = ApiLoadResult.ApiResultError(Exception(""), null))
                else -> emit(value = ApiLoadResult.Success(response))
            }
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * Builds exactly the same proficiency request as removeSkillFromDeclared, with the ids in
     * skillsToDelete, and sends it through declaredSkillActions.
     */
    override suspend fun removeSkillFromSuggestedSkills(skillIds: List<String>): Flow<ApiLoadResult<UserSkillsGQL>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            // transform skills string list to user skill input list
            val excludedSkill = skillIds.map { skill ->
                UserSkillInput(capabilityId = Optional.present(skill))
            }

            // create user skill input
            val inputData = UserSkillsProficiencyRequest(
                skillsToDeclare = Optional.Absent,
                skillsToDelete = Optional.present(excludedSkill)
            )

            /**remove skills network call */
            val response = services.declaredSkillActions(
                userSkillsProficiencyRequest = inputData
            )
            // has data returned in response
            when (response) {
                null -> emit(value = ApiLoadResult.ApiResultError(Exception(""), null))
                else -> emit(value = ApiLoadResult.Success(response))
            }
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * The three ratings are nullable and the three comments are not, and all ten values are passed
     * by position in the order declared here.
     */
    override suspend fun saveAndSubmitRatings(
        templateId: String,
        raterUserId: Int,
        targetUserId: Int,
        skillId: String,
        proficiencyRating: Int?,
        proficiencyComment: String,
        interestRating: Int?,
        interestComment: String,
        enjoymentRating: Int?,
        enjoymentComment: String
    ): Flow<ApiLoadResult<Boolean>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            val response = services.saveAndSubmitRatings(
                templateId,
                raterUserId,
                targetUserId,
                skillId,
                proficiencyRating,
                proficiencyComment,
                interestRating,
                interestComment,
                enjoymentRating,
                enjoymentComment
            )
            // Only a response equal to true becomes Success(true); any other value, including
            // false, becomes an error with an empty-message exception.
            when (response) {
                true -> emit(value = ApiLoadResult.Success(response))
                else -> emit(
                    value = ApiLoadResult.ApiResultError(
                        Exception(""),
                        null
                    )
                )
            }
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * The service result is wrapped in Success with no null check, so an empty list of matches is
     * a success.
     */
    override suspend fun searchSkill(searchQuery: String): Flow<ApiLoadResult<List<SkillGQL>>> =
        flow {
            emit(value = ApiLoadResult.Loading)
            try {
                /** search skill network call */
                val response = services.searchSkill(searchQuery)
                emit(value = ApiLoadResult.Success(response))
            } catch (e: Exception) {
                emit(value = ApiLoadResult.ApiResultError(e, null))
            }
        }

    /**
     * The level is sent as given; this method does not check its range.
     */
    override suspend fun setAspirationalProficiency(
        skillId: String,
        aspirationalProficiency: Int
    ): Flow<ApiLoadResult<Boolean>> = flow {
        emit(value = ApiLoadResult.Loading)
        try {
            val response = services.setAspirationalProficiency(
                skillId,
                aspirationalProficiency
            )
            // Only a response equal to true counts as success; any other value is reported as an
            // error.
            when (response) {
                true -> emit(value = ApiLoadResult.Success(response))
                else -> emit(
                    value = ApiLoadResult.ApiResultError(
                        Exception(""),
                        null
                    )
                )
            }
        } catch (e: Exception) {
            emit(value = ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * Not a Flow and returns Unit: it runs at once when called, and any exception is caught and
     * dropped, so the caller cannot tell whether anything was stored.
     */
    override suspend fun fetchUserSkillsProfilePermissions() {
        try {
            // If the service returns null, the safe calls below skip the copy and the whole let
            // block, so nothing is stored and the user is not changed.
            val skillsPermissions = services.getUserSkillsProfilePermissions()
            // The copy replaces portalUserKey with a key built from the injected user's id and
            // portalString, so the stored row is tied to that user. The service's object itself is
            // not changed.
            val portalUserKey = skillsPermissions?.copy(
                portalUserKey = dbUtils.createPortalUserKey(
                    userId = user.id,
                    portalString = user.portalString
                )
            )
            // Steps run in order: put the permissions into the box, point the user's
            // skillsPermissions relation at them, then update the user. If updateUser throws, the
            // row stays stored and the relation target stays set on the in-memory user.
            portalUserKey?.let {
                //insert in the database
                skillsDao.box.put(it)
                // add data to user object
                user.skillsPermissions.target = it
                // update the user object in the database
                userRepository.updateUser(user = user)
            }
        } catch (e: Exception) {
        }
    }


    /**************
     **  Local DB
     **************/
    override fun removeSkillsPermissions() {
        // remove the stored permissions of the current portal user
        skillsDao.box.query(SkillsPermissions_.portalUserKey equal skillsDao.userKey).build().use { it.remove() }
    }
}
