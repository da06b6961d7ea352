/*
 * Holds a user's skills-profile data as Apollo GraphQL fragment data: a wizard-completion flag,
 * ids, a detection date, optional user details and four nullable skill lists whose entries each
 * wrap one nested skill object beside its __typename.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Fragment

/**
 * lastDetectionDate is typed Any?, so callers must check or cast it before use.
 */
data class UserSkillsProfile(
    val isDetectionWizardComplete: Boolean,
    val createdBy: Int,
    val userId: Int,
    val lastDetectionDate: Any?,
    val userDetails: UserDetails?,
    val declaredSkills: List<DeclaredSkill>?,
    val toIgnoreSkills: List<ToIgnoreSkill>?,
    val skillsToDevelop: List<SkillsToDevelop>?,
    val suggestedSkills: List<SuggestedSkill>?,
    val __typename: String
) : Fragment.Data {
    data class DeclaredSkill(
        val __typename: String,
        val userSkill: UserSkill
    )

    data class SkillsToDevelop(
        val __typename: String,
        val userSkillToImprove: UserSkillToImprove
    )

    data class SuggestedSkill(
        val __typename: String,
        val userSkillDetected: UserSkillDetected
    )

    /**
     * Has the same shape as DeclaredSkill; only the list holding it differs.
     */
    data class ToIgnoreSkill(
        val __typename: String,
        val userSkill: UserSkill
    )

    /**
     * position is the only nullable field here.
     */
    data class UserDetails(
        val firstName: String,
        val lastName: String,
        val managerId: Int,
        val photo: String,
        val position: String?,
        val __typename: String
    )
}
