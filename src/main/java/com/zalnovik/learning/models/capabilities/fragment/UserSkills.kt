/*
 * Holds a GraphQL fragment's result for a user's skills as four nullable lists, each element
 * wrapping one nested skill object with its __typename.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Any list can be null on its own, while __typename is never null.
 */
data class UserSkills(
    val declaredSkills: List<DeclaredSkill>?,
    val toIgnoreSkills: List<ToIgnoreSkill>?,
    val skillsToDevelop: List<SkillsToDevelop>?,
    val suggestedSkills: List<SuggestedSkill>?,
    val __typename: String
) : Fragment.Data {
    data class DeclaredSkill(
        val __typename: String,
        val userSkill: UserSkill,
    )

    data class ToIgnoreSkill(
        val __typename: String,
        val userSkill: UserSkill,
    )

    /**
     * DeclaredSkill and ToIgnoreSkill share the UserSkill type; this wrapper and SuggestedSkill
     * each carry a different nested type.
     */
    data class SkillsToDevelop(
        val __typename: String,
        val userSkillToImprove: UserSkillToImprove,
    )

    data class SuggestedSkill(
        val __typename: String,
        val userSkillDetected: UserSkillDetected,
    )

}
