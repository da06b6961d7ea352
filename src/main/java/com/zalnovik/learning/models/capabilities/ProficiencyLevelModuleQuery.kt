/*
 * Fetches the list of proficiency levels with a GraphQL query that takes no variables. document()
 * supplies the query text, rootField() describes the top-level selection over CapabilityQuery, and
 * adapter() decodes the response into Data. Data holds an optional ProficiencyLevelModule, whose
 * optional list holds ProficiencyLevel entries, each wrapping a ProficiencyLevelItem fragment next
 * to its __typename. Because the query has no properties, every instance is equal to every other.
 */
package com.zalnovik.learning.models.capabilities

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledNamedType
import com.apollographql.apollo.api.json.JsonWriter

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.adapter.ProficiencyLevelModuleQuery_ResponseAdapter
import com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem
import com.zalnovik.learning.models.capabilities.selections.ProficiencyLevelModuleQuerySelections
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery

class ProficiencyLevelModuleQuery : Query<ProficiencyLevelModuleQuery.Data> {
    override fun adapter(): Adapter<Data> {
        // Wraps the response adapter with Apollo's obj, passing false so fields are read without
        // buffering.
        return ProficiencyLevelModuleQuery_ResponseAdapter.Data.obj(false)
    }

    override fun document(): String {
        return ProficiencyLevelModuleQuery.OPERATION_DOCUMENT
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // With no variables to compare, any two ProficiencyLevelModuleQuery instances are equal.
        if (other !is ProficiencyLevelModuleQuery) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing the class gives every instance the same hash, consistent with equals treating
        // all instances as equal.
        return this::class.hashCode()
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun rootField(): CompiledField {
        val type: CompiledNamedType = CapabilityQuery.type
        val selections: List<CompiledSelection> = ProficiencyLevelModuleQuerySelections.__root
        // The root field is named "data" and typed as CapabilityQuery, with children from the root
        // selection list.
        return CompiledField.Builder("data", type).selections(selections).build()
    }

    /**
     * Left empty because the operation declares no variables, so there is nothing to write.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
    }

    data class Data(
        val proficiencyLevelModule: ProficiencyLevelModule?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            // A null module compares equal only to another null module.
            if (proficiencyLevelModule != other.proficiencyLevelModule) return false

            return true
        }

        override fun hashCode(): Int {
            // Yields 0 when proficiencyLevelModule is null.
            return proficiencyLevelModule.hashCode()
        }

        override fun toString(): String {
            return "Data(" + "proficiencyLevelModule=" + proficiencyLevelModule + ")"
        }
    }

    /**
     * Both levels of nesting can be null: the module itself in Data and its proficiencyLevels list
     * here.
     */
    data class ProficiencyLevelModule(
        val proficiencyLevels: List<ProficiencyLevel>?,
        val __typename: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProficiencyLevelModule) return false

            // A null list and an empty list are not equal, so the two responses stay distinct.
            if (proficiencyLevels != other.proficiencyLevels) return false
            if (__typename != other.__typename) return false

            return true
        }

        override fun hashCode(): Int {
            // A null list hashes to 0; otherwise the list hash folds in each ProficiencyLevel's
            // hash in order.
            var result = proficiencyLevels.hashCode()
            result = 31 * result + __typename.hashCode()
            return result
        }

        override fun toString(): String {
            val proficiencyLevels = proficiencyLevels
            val __typename = __typename
            return "ProficiencyLevelModule(proficiencyLevels=$proficiencyLevels, __typename=$__typename)"
        }
    }

    /**
     * Mirrors "{ __typename ...ProficiencyLevelItem }": the fragment fields are read from the same
     * JSON object as __typename.
     */
    data class ProficiencyLevel(
        val __typename: String,
        val proficiencyLevelItem: ProficiencyLevelItem
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProficiencyLevel) return false

            if (__typename != other.__typename) return false
            if (proficiencyLevelItem != other.proficiencyLevelItem) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + proficiencyLevelItem.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProficiencyLevel(__typename=" + __typename + ", proficiencyLevelItem=" + proficiencyLevelItem + ")"
        }
    }

    companion object {
        /**
         * The ProficiencyLevelItem fragment definition is appended after the query because the
         * query spreads it inside proficiencyLevels.
         */
        val OPERATION_DOCUMENT: String = "query ProficiencyLevelModule { proficiencyLevelModule { proficiencyLevels { __typename ...ProficiencyLevelItem } __typename } }  fragment ProficiencyLevelItem on ProficiencyLevelType { id name sequence description localizedNames localizedDescriptions __typename }"

        /**
         * Returned by id() to identify this operation.
         */
        const val OPERATION_ID: String = "55874b030e9d184d6f0187131962eaa13c6e0e1ba51301a19532e1c1232e98f8"

        const val OPERATION_NAME: String = "ProficiencyLevelModule"
    }
}
