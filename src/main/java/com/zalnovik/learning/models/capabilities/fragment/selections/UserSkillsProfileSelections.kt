/*
 * Gives the Apollo compiled selection set for a user's skills profile: scalar flags and ids, the
 * user's details, and four skill lists. Each list field selects __typename and then a fragment
 * whose selections come from another selections object. Reading __root therefore first initializes
 * UserSkillSelections, UserSkillToImproveSelections and UserSkillDetectedSelections. The private
 * lists sit above __root because object properties initialize in declaration order.
 */
package com.zalnovik.learning.models.capabilities.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.capabilities.type.DateTime
import com.zalnovik.learning.models.capabilities.type.GraphQLBoolean
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserDetailsType
import com.zalnovik.learning.models.capabilities.type.UserSkill
import com.zalnovik.learning.models.capabilities.type.UserSkillDetected
import com.zalnovik.learning.models.capabilities.type.UserSkillToImprove

object UserSkillsProfileSelections {
    /**
     * Only position may be null; the other detail fields, including the numeric managerId, are
     * marked non-null.
     */
    private val __userDetails: List<CompiledSelection> = listOf(
        CompiledField.Builder("firstName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("lastName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("managerId", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("photo", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("position", GraphQLString.type).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )

    private val __declaredSkills: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("UserSkill", listOf("UserSkill")).selections(UserSkillSelections.__root).build()
    )

    /**
     * Same selections as __declaredSkills; each list field refers to its own list.
     */
    private val __toIgnoreSkills: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("UserSkill", listOf("UserSkill")).selections(UserSkillSelections.__root).build()
    )

    /**
     * skillsToDevelop entries are read through UserSkillToImproveSelections.__root, which in turn
     * nests the SkillType fragment.
     */
    private val __skillsToDevelop: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("UserSkillToImprove", listOf("UserSkillToImprove")).selections(UserSkillToImproveSelections.__root).build()
    )

    /**
     * Suggested skills use the UserSkillDetected fragment, unlike the declared and ignored lists,
     * which use UserSkill.
     */
    private val __suggestedSkills: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("UserSkillDetected", listOf("UserSkillDetected")).selections(UserSkillDetectedSelections.__root).build()
    )

    /**
     * Four fields are non-null scalars, lastDetectionDate is a nullable DateTime, and every object
     * or list field may be null; the trailing __typename records the concrete type of the profile
     * object.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("isDetectionWizardComplete", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("createdBy", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("userId", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("lastDetectionDate", DateTime.type).build(),
        CompiledField.Builder("userDetails", UserDetailsType.type).selections(__userDetails).build(),
        CompiledField.Builder("declaredSkills", UserSkill.type.list()).selections(__declaredSkills).build(),
        CompiledField.Builder("toIgnoreSkills", UserSkill.type.list()).selections(__toIgnoreSkills).build(),
        CompiledField.Builder("skillsToDevelop", UserSkillToImprove.type.list()).selections(__skillsToDevelop).build(),
        CompiledField.Builder("suggestedSkills", UserSkillDetected.type.list()).selections(__suggestedSkills).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )
}
