/*
 * Sends a GraphQL mutation that writes a user's skill interests and reads back the user's
 * resulting skills. An instance carries the three operation variables: serializeVariables passes
 * them to the variables adapter, document() supplies the operation text, and adapter() turns the
 * response JSON into Data. Data holds an optional PutUserSkillsInterests, which pairs a __typename
 * with the UserSkills fragment. rootField() describes the top-level selection over
 * CapabilityMutation, so the response can be matched field by field against
 * DevelopingSkillsMutationSelections.__root.
 */
package com.zalnovik.learning.models.capabilities

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.CompiledNamedType
import com.apollographql.apollo.api.json.JsonWriter

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.adapter.DevelopingSkillsMutation_ResponseAdapter
import com.zalnovik.learning.models.capabilities.adapter.DevelopingSkillsMutation_VariablesAdapter
import com.zalnovik.learning.models.capabilities.fragment.UserSkills
import com.zalnovik.learning.models.capabilities.selections.DevelopingSkillsMutationSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityMutation
import com.zalnovik.learning.models.capabilities.type.UserSkillsInterestsRequest

data class DevelopingSkillsMutation(
    val userId: Int,
    val userIdentifier: String,
    val skills: UserSkillsInterestsRequest
) : Mutation<DevelopingSkillsMutation.Data> {
    override fun adapter(): Adapter<Data> {
        // Wraps the response adapter with Apollo's obj, passing false so the object's fields are
        // read without buffering.
        return DevelopingSkillsMutation_ResponseAdapter.Data.obj(false)
    }

    override fun document(): String {
        return DevelopingSkillsMutation.OPERATION_DOCUMENT
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DevelopingSkillsMutation) return false

        // Two mutations are equal only when all three variables match; skills falls back to the
        // equals of UserSkillsInterestsRequest.
        if (userId != other.userId) return false
        if (userIdentifier != other.userIdentifier) return false
        if (skills != other.skills) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold over the same three fields that equals compares, so
        // equal instances hash alike; e.g. userId 2 starts result at 2, which becomes 62 plus the
        // identifier's hash.
        var result = userId.hashCode()
        result = 31 * result + userIdentifier.hashCode()
        result = 31 * result + skills.hashCode()
        return result
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun rootField(): CompiledField {
        val type: CompiledNamedType = CapabilityMutation.type
        val selections: List<CompiledSelection> = DevelopingSkillsMutationSelections.__root
        // The root field is named "data" and typed as CapabilityMutation, with its children taken
        // from the root selection list.
        return CompiledField.Builder("data", type).selections(selections).build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // All variable writing is delegated; withDefaultValues is passed through unchanged.
        DevelopingSkillsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun toString(): String {
        return ("DevelopingSkillsMutation(userId="
            + userId
            + ", userIdentifier="
            + userIdentifier
            + ", skills="
            + skills
            + ")")
    }

    data class Data(
        val putUserSkillsInterests: PutUserSkillsInterests?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            // The field is nullable, so two Data values with a null result compare equal.
            if (putUserSkillsInterests != other.putUserSkillsInterests) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable value gives 0 when putUserSkillsInterests is null.
            return putUserSkillsInterests.hashCode()
        }

        override fun toString(): String {
            return "Data(" + "putUserSkillsInterests=" + putUserSkillsInterests + ")"
        }
    }

    /**
     * Mirrors the "{ __typename ...UserSkills }" selection: the UserSkills fragment is read from
     * the same JSON object as __typename.
     */
    data class PutUserSkillsInterests(
        val __typename: String,
        val userSkills: UserSkills
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PutUserSkillsInterests) return false

            if (__typename != other.__typename) return false
            if (userSkills != other.userSkills) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + userSkills.hashCode()
            return result
        }

        override fun toString(): String {
            return "PutUserSkillsInterests(__typename=" + __typename + ", userSkills=" + userSkills + ")"
        }
    }

    companion object {
        /**
         * Declares all three variables as non-null, matching the non-null constructor properties,
         * and appends every fragment that UserSkills reaches through its nested skill and category
         * selections.
         */
        val OPERATION_DOCUMENT: String = "mutation DevelopingSkillsMutation(\$userId: Int!, \$userIdentifier: String!, \$skills: UserSkillsInterestsRequest!) { putUserSkillsInterests(userId: \$userId, userIdentifier: \$userIdentifier, skills: \$skills) { __typename ...UserSkills } }  fragment CategoryItem on CategoryItem { id localizedNames defaultCulture status __typename }  fragment Skill on SkillType { id name description source externalId skillsGraphId categories { category { __typename ...CategoryItem } __typename } __typename }  fragment UserSkill on UserSkill { capabilityId skill { __typename ...Skill } __typename }  fragment UserSkillToImprove on UserSkillToImprove { aspirationalProficiency capabilityId progress skill { __typename ...Skill } __typename }  fragment UserSkillDetected on UserSkillDetected { capabilityId relevanceId skill { __typename ...Skill } __typename }  fragment UserSkills on UserSkills { declaredSkills { __typename ...UserSkill } toIgnoreSkills { __typename ...UserSkill } skillsToDevelop { __typename ...UserSkillToImprove } suggestedSkills { __typename ...UserSkillDetected } __typename }"

        /**
         * Returned by id() to identify this operation.
         */
        const val OPERATION_ID: String = "95af11826911c0e355ffff9291af10439abeea82b4f4cfc589c04c611908dacf"

        const val OPERATION_NAME: String = "DevelopingSkillsMutation"
    }
}
