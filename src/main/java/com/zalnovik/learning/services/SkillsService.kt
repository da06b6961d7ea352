/*
 * Wraps the user's skills and ratings backend calls behind suspend functions: two calls go through
 * a REST service from the network client, and the rest send GraphQL queries or mutations. Each
 * GraphQL method builds its own Apollo client for one of several endpoint paths and adds a culture
 * header taken from the user's language. It then executes one operation and maps the response data
 * into app models. The user's id supplies the target in most requests, and the user's permissions
 * choose the search scope. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.SkillsPermissions
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.capabilities.CapabilityElasticSearchQuery
import com.zalnovik.learning.models.capabilities.DeclaredSkillsMutation
import com.zalnovik.learning.models.capabilities.DevelopingSkillsMutation
import com.zalnovik.learning.models.capabilities.ProficiencyLevelModuleQuery
import com.zalnovik.learning.models.capabilities.SetAspirationalProficiencyMutation
import com.zalnovik.learning.models.capabilities.UserSkillsProficienciesQuery
import com.zalnovik.learning.models.capabilities.UserSkillsProfilePermissionQuery
import com.zalnovik.learning.models.capabilities.UserSkillsProfileQuery
import com.zalnovik.learning.models.capabilities.type.AspirationalProficiencyItemInputType
import com.zalnovik.learning.models.capabilities.type.ElasticSearchInputType
import com.zalnovik.learning.models.capabilities.type.SearchContext
import com.zalnovik.learning.models.capabilities.type.UserSkillsAspirationalProficiencyRequest
import com.zalnovik.learning.models.capabilities.type.UserSkillsInterestsRequest
import com.zalnovik.learning.models.capabilities.type.UserSkillsProficiencyRequest
import com.zalnovik.learning.models.ratings.FetchRatingsRequestQuery
import com.zalnovik.learning.models.ratings.GetRatingActionsQuery
import com.zalnovik.learning.models.ratings.GetRatingTemplatesByIdsQuery
import com.zalnovik.learning.models.ratings.SaveSubmitRatingsMutation
import com.zalnovik.learning.models.ratings.type.RatingsSubmissionInputType
import com.zalnovik.learning.models.ratings.type.RatingsToInclude
import com.zalnovik.learning.models.ratings.type.UserRatingsInputType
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
import com.zalnovik.learning.models.skills.toCriticalSkillsGQL
import com.zalnovik.learning.models.skills.toGetRatingActionsGQL
import com.zalnovik.learning.models.skills.toProficiencyLevelList
import com.zalnovik.learning.models.skills.toRatingTemplateModelGQL
import com.zalnovik.learning.models.skills.toSkillGQLList
import com.zalnovik.learning.models.skills.toSkillRatingGQL
import com.zalnovik.learning.models.skills.toUserSkillGQL
import com.zalnovik.learning.models.skills.toUserSkillsPredictedProficiencyGQL
import com.zalnovik.learning.models.skills.toUserSkillsProfileGQL
import com.zalnovik.learning.models.skills.toUserSkillsProfilePermission
import com.zalnovik.learning.models.verification.GetUserSkillsPredictedProficiencyQuery

import javax.inject.Inject

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import unnamed.NetworkClient

/**
 * Holds only the injected network client and the current user; every method reads the user's id,
 * language or permissions at call time, so a changed user object affects the next request.
 */
class SkillsService @Inject constructor(val httpClientManager: NetworkClient, val user: User) : ISkillsService {

    /**
     * Creates the REST service on each call and requests localization strings for the user's
     * language; the result is returned unchanged.
     */
    override suspend fun fetchSkillsLocalization(): SkillsLocalization {
        return httpClientManager.createService(SkillsApi::class.java)
            .fetchSkillsLocalization(language = user.language)
    }

    /**
     * Forwards all four arguments unchanged to the REST service, so the caller is responsible for
     * paging and for the extra query parameters in the map.
     */
    override suspend fun fetchLearningResourcesForSkill(searchQuery: String, pageNumber: Int, isMobileOnly: Boolean, queryMap: HashMap<String, String>): ResourceResponse {
        return httpClientManager.createService(SkillsApi::class.java)
            .fetchLearningResourcesForSkill(searchQuery, pageNumber, isMobileOnly, queryMap)
    }

    /**
     * Asks for templates by a one-element id list and returns only the first mapped template, or
     * null when the response has no data or the mapped list is empty.
     */
    override suspend fun fetchRatingTemplatesById(templateId: String): RatingTemplateModelGQL? {
        // The culture header built from the user's language is added to every GraphQL call in this
        // class, so localized text in responses follows the user's language setting.
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "/perf-user-rating-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        return graphQlClient
                .query(GetRatingTemplatesByIdsQuery(
                        ids = listOf(templateId),
                        targetUserId = user.id.toInt()))
                .execute().data?.toRatingTemplateModelGQL()?.getOrNull(0)
    }

    /**
     * Unlike most methods here, the target user comes from the caller rather than from the
     * signed-in user, so ratings for other users can be requested.
     */
    override suspend fun fetchRatingsForSkill(targetUserId: Int, isDepthPerRater: Boolean, ratingObjectIds: List<String>, dimensionKey: String, ratingsToInclude: RatingsToInclude): SkillRatingGQL? {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "/perf-user-rating-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        // Every field is wrapped in Optional.Present, so all five values are sent explicitly, even
        // a false depth flag or an empty id list.
        val ratingRequest = UserRatingsInputType(
                targetUserId = Optional.Present(targetUserId),
                isDepthPerRater = Optional.Present(isDepthPerRater),
                ratingObjectIds = Optional.Present(ratingObjectIds),
                dimensionKey = Optional.Present(dimensionKey),
                ratingsToInclude = Optional.Present(ratingsToInclude)
        )

        // Only the first rating in the response is mapped; any further entries are dropped, and
        // missing data or an empty list yields null.
        return graphQlClient
                .query(FetchRatingsRequestQuery(ratingRequest))
                .execute().data?.ratings
                ?.firstOrNull()
                ?.toSkillRatingGQL()
    }

    /**
     * Sends the declared-skills payload for the signed-in user and returns the mapped user skills,
     * or null when the mutation returns no data.
     */
    override suspend fun declaredSkillActions(userSkillsProficiencyRequest: UserSkillsProficiencyRequest): UserSkillsGQL? {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "/perf-capability-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        // The same user id is sent twice, once as a number and once as a string, because the
        // mutation takes both an id and an identifier.
        return graphQlClient.mutation(
                DeclaredSkillsMutation(
                        userId = user.id.toInt(),
                        userIdentifier = user.id.toString(),
                        skills = userSkillsProficiencyRequest))
                .execute().data?.toUserSkillGQL()
    }

    /**
     * Mirrors declaredSkillActions but sends interest data through the developing-skills mutation
     * to the same capability endpoint.
     */
    override suspend fun developingSkillActions(userSkillsInterestsRequest: UserSkillsInterestsRequest): UserSkillsGQL? {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "/perf-capability-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        return graphQlClient.mutation(
                DevelopingSkillsMutation(
                        userId = user.id.toInt(),
                        userIdentifier = user.id.toString(),
                        skills = userSkillsInterestsRequest))
                .execute().data?.toUserSkillGQL()
    }

    /**
     * Looks up the rating actions available for a feature key, with the signed-in user as the
     * target.
     */
    override suspend fun fetchRatingActions(featureConnectorKey: String): List<GetRatingActionGQL>? {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "/perf-user-rating-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        // Returns null rather than an empty list when the response carries no data.
        return graphQlClient
                .query(GetRatingActionsQuery(
                        featureConnectorKey = featureConnectorKey,
                        targetUserId = user.id.toInt()))
                .execute().data?.toGetRatingActionsGQL()
    }

    /**
     * Submits a prepared ratings payload as-is; the request object is built entirely by the
     * caller.
     */
    override suspend fun saveAndSubmitRatings(request: RatingsSubmissionInputType): Boolean {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "/perf-user-rating-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        // A missing data block and a null saveSubmitRatings field both collapse to false, so
        // callers cannot tell a failed call from a save the server rejected.
        return graphQlClient.mutation(SaveSubmitRatingsMutation(request)).execute().data?.saveSubmitRatings
                ?: false
    }

    /**
     * Fetches the proficiency level definitions; no user id is passed to this query.
     */
    override suspend fun getProficiencyLevelModule(): List<ProficiencyLevelGQL>? {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "perf-capability-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        // Returns null when the response has no data, otherwise the mapped list of levels.
        return graphQlClient.query(ProficiencyLevelModuleQuery()).execute().data?.toProficiencyLevelList()
    }

    /**
     * Queries the skills verification endpoint rather than the capability or rating APIs.
     */
    override suspend fun getUserSkillsPredictedProficiency(): List<UserSkillsPredictedProficiencyGQL>? {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "/perf-skills-verification/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        // The second query argument is always an empty list, so only the user id varies between
        // calls.
        return graphQlClient.query(GetUserSkillsPredictedProficiencyQuery(user.id.toInt(), emptyList())).execute().data?.toUserSkillsPredictedProficiencyGQL()
    }

    /**
     * Loads the signed-in user's skills profile; the id goes in both numeric and string form, as
     * in the mutations above.
     */
    override suspend fun getUserSkillsProfile(): UserSkillsProfileGQL? {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "perf-capability-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        // Returns null when no data comes back; otherwise the mapped profile.
        return graphQlClient.query(UserSkillsProfileQuery(user.id.toInt(), user.id.toString())).execute().data?.toUserSkillsProfileGQL()
    }

    /**
     * Fetches which skills profile actions the user may perform; the result has the same
     * SkillsPermissions type that searchSkill reads from the user.
     */
    override suspend fun getUserSkillsProfilePermissions(): SkillsPermissions? {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "perf-capability-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        // Returns null on missing data, so callers need a fallback for unknown permissions.
        return graphQlClient.query(UserSkillsProfilePermissionQuery(user.id.toInt(), user.id.toString())).execute().data?.toUserSkillsProfilePermission()
    }

    /**
     * Requests proficiencies for a single user by wrapping the signed-in user's id in a
     * one-element list.
     */
    override suspend fun getUserSkillsProficiencies(): List<CriticalSkillsGQL>? {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "perf-capability-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )
        
        // The query accepts several user ids, but only the current user is ever sent here.
        return graphQlClient.query(UserSkillsProficienciesQuery(
                userIds = Optional.Present(listOf(user.id.toInt()))))
                .execute().data?.toCriticalSkillsGQL()
    }

    /**
     * Sets one skill's aspirational level by wrapping it in a one-item list inside the request;
     * for example, skill "abc" with level 3 becomes skillsProficiencies = [{capabilityId: "abc",
     * aspirationalProficiency: 3}].
     */
    override suspend fun setAspirationalProficiency(skillId: String, aspirationalProficiency: Int): Boolean {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "/perf-capability-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        // Returns the success flag from the response, and false when the data, the result object
        // or the flag is missing.
        return graphQlClient.mutation(
                SetAspirationalProficiencyMutation(
                    userId = user.id.toInt(),
                    UserSkillsAspirationalProficiencyRequest(
                            skillsProficiencies = Optional.Present(listOf(AspirationalProficiencyItemInputType(
                                    capabilityId = Optional.Present(skillId),
                                    aspirationalProficiency = Optional.Present(aspirationalProficiency))))))).execute().data?.setAspirationalProficiency?.success ?: false
    }

    /**
     * Searches skills by free text and always returns a list, never null.
     */
    override suspend fun searchSkill(searchQuery: String): List<SkillGQL> {
        val graphQlClient: ApolloClient = NetworkClient.createGraphQlClient(httpClientManager,
                graphQlEndPointUrl = "/perf-capability-api/v1/graphql",
                headers = mapOf(Pair("x-csod-default-culture-name", user.language))
        )

        // Only an explicit true permission widens the search to the skills graph; false, missing
        // permissions or a null target all fall back to capability-only search.
        val searchContext: SearchContext = when (user.skillsPermissions?.target?.canSearchSkillsGraph) {
            true -> SearchContext.CAPABILITY_AND_SKILLS_GRAPH
            else -> SearchContext.CAPABILITY_ONLY
        }

        // capabilityStatuses uses Optional.Absent, so that variable is left out of the request,
        // while the other optional fields are sent with fixed values: the type list is restricted
        // to "Skill" and the deleted-capability flag to false.
        val elasticRequest = ElasticSearchInputType(
                searchTerm = searchQuery,
                context = Optional.Present(searchContext),
                capabilityTypes = Optional.Present(listOf("Skill")),
                capabilityStatuses = Optional.Absent,
                fetchDeletedCapabilityFromSkillsGraph = Optional.Present(false)
        )

        // Missing data or a null searchCapabilities result gives an empty list, so callers see "no
        // data" and "no matches" the same way.
        return graphQlClient
                .query(CapabilityElasticSearchQuery(Optional.Present(elasticRequest)))
                .execute().data?.searchCapabilities?.toSkillGQLList()
                ?: arrayListOf()
    }
}
