/*
 * Defines an Apollo GraphQL query that fetches one user's skills profile and the skill actions
 * available on it, looked up by a numeric id and a string identifier. The two constructor values
 * are written out as the $userId and $userIdentifier variables by the variables adapter. The
 * response adapter parses the reply into Data, then UserSkillsProfile, then
 * UserSkillsAvailableActions. id, name and document return the companion constants, and rootField
 * describes the selection tree that starts at "data" of the CapabilityQuery type.
 */
package com.zalnovik.learning.models.capabilities

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

import com.apollographql.apollo.api.CompiledField

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.adapter.UserSkillsProfilePermissionQuery_ResponseAdapter
import com.zalnovik.learning.models.capabilities.adapter.UserSkillsProfilePermissionQuery_VariablesAdapter
import com.zalnovik.learning.models.capabilities.selections.UserSkillsProfilePermissionQuerySelections
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import java.io.IOException

data class UserSkillsProfilePermissionQuery(
    val userId: Int,
    val userIdentifier: String
) : Query<UserSkillsProfilePermissionQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "4db2daca35c7f849c955e5e120a8f0b86fde18596c4fce1541c282b3609d6bb3"

        const val OPERATION_NAME: String = "UserSkillsProfilePermission"

        /**
         * ${'$'} puts a literal dollar sign into the Kotlin string. Because this is a getter, the
         * text is rebuilt on each read. The fields it selects must stay in step with
         * UserSkillsAvailableActions and with the selections used in rootField.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query UserSkillsProfilePermission(${'$'}userId: Int!, ${'$'}userIdentifier: String!) { userSkillsProfile(userId: ${'$'}userId, " +
                        "userIdentifier: ${'$'}userIdentifier) { userId userSkillsAvailableActions { canView canManage " +
                        "canEdit canGenerateSkillSuggestions canCompareSkills canViewLearningRecommendations canViewTopRatedCarousel " +
                        "canSearchSkillsGraph canRate canViewSkillsNotDevelopingSection canViewCriticalSkills canViewSkillsProgressTracking " +
                        "canViewSkillsProficiencyWidget canSetAspirationalProficiency } } }"
    }

    /**
     * The actions object is nullable, so a profile can come back with only its userId.
     */
    data class UserSkillsProfile(
        val userId: Int,
        val userSkillsAvailableActions: UserSkillsAvailableActions?
    )

    /**
     * Every flag is a non-null Boolean except canRate, which may be null when the server sends no
     * value for it.
     */
    data class UserSkillsAvailableActions(
        val canView: Boolean,
        val canManage: Boolean,
        val canEdit: Boolean,
        val canGenerateSkillSuggestions: Boolean,
        val canCompareSkills: Boolean,
        val canViewLearningRecommendations: Boolean,
        val canViewTopRatedCarousel: Boolean,
        val canSearchSkillsGraph: Boolean,
        val canRate: Boolean?,
        val canViewSkillsNotDevelopingSection: Boolean,
        val canViewCriticalSkills: Boolean,
        val canViewSkillsProgressTracking: Boolean,
        val canViewSkillsProficiencyWidget: Boolean,
        val canSetAspirationalProficiency: Boolean
    )

    /**
     * userSkillsProfile is nullable, so callers must handle a reply with no profile.
     */
    data class Data(
        val userSkillsProfile: UserSkillsProfile?
    ) : Query.Data

    override fun id() = OPERATION_ID

    override fun name() = OPERATION_NAME

    override fun document() = OPERATION_DOCUMENT

    /**
     * Writing is delegated to the variables adapter, which receives this query and the
     * withDefaultValues flag unchanged. Any IOException from the writer propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = UserSkillsProfilePermissionQuery_VariablesAdapter.serializeVariables(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues
    )

    /**
     * Wraps the Data response adapter as an object adapter and passes false to obj.
     */
    override fun adapter(): Adapter<Data> =
        UserSkillsProfilePermissionQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder("data", CapabilityQuery.type).selections(UserSkillsProfilePermissionQuerySelections.__root).build()
}
