/*
 * Flattens a predicted-proficiency query result into proficiency models, reading only the skills
 * of the first prediction entry.
 */
@file:JvmName("UserSkillsPredictedProficiencyGQLKt")

package com.zalnovik.learning.models.skills

import com.zalnovik.learning.models.verification.GetUserSkillsPredictedProficiencyQuery
import com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency

fun GetUserSkillsPredictedProficiencyQuery.Data.toUserSkillsPredictedProficiencyGQL(): List<UserSkillsPredictedProficiencyGQL> {
    // A null anywhere in this chain, or an empty prediction list, leaves skills null; entries
    // after index 0 are never read.
    val skills = userSkillsPredictedProficiency?.userSkillsPredictedProficiency?.predictedSkillsProficiency?.getOrNull(0)?.skills
    // Null entries are dropped, and a score whose text doesn't parse as a number becomes null.
    // orEmpty turns a null skills list into an empty result.
    return skills?.filterNotNull()?.map { skill ->
        UserSkillsPredictedProficiencyGQL(
            capabilityId = skill.capabilityId,
            proficiencyScore = skill.proficiencyScore?.toString()?.toDoubleOrNull(),
            proficiencyLevel = skill.proficiencyLevel,
            proficiencyLevelSequence = skill.proficiencyLevelSequence
        )
    }.orEmpty()
}
