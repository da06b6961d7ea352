/*
 * Describes, as nested lists of compiled field selections, what is read from the
 * predicted-proficiency fragment: a list of per-user items, each with a user id and a list of
 * skill entries. The lists are built from the innermost level outward, so each parent field can
 * take its child list through selections. Only __root is public, and the query selections embed
 * it.
 */
package com.zalnovik.learning.models.verification.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.verification.type.Decimal
import com.zalnovik.learning.models.verification.type.GraphQLInt
import com.zalnovik.learning.models.verification.type.GraphQLString
import com.zalnovik.learning.models.verification.type.SkillPredictedProficiencyItemType
import com.zalnovik.learning.models.verification.type.UserSkillsPredictedProficiencyItemType

object UserSkillsPredictedProficiencySelections {
    /**
     * Fields of one skill entry: capabilityId and proficiencyLevel are non-null, while the score
     * and the sequence number may be null.
     */
    private val __skills: List<CompiledSelection> = listOf(
        CompiledField.Builder("capabilityId", GraphQLString.type.notNull())
                .build(),
        CompiledField.Builder("proficiencyScore", Decimal.type)
                .build(),
        CompiledField.Builder("proficiencyLevel", GraphQLString.type.notNull())
                .build(),
        CompiledField.Builder("proficiencyLevelSequence", GraphQLInt.type)
                .build()
    )

    private val __predictedSkillsProficiency: List<CompiledSelection> = listOf(
        CompiledField.Builder("userId", GraphQLInt.type.notNull())
                .build(),
        CompiledField.Builder("skills", SkillPredictedProficiencyItemType.type.list())
                .selections(__skills)
                .build()
    )

    /**
     * The top-level list field may itself be null, as may its items' skills lists.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("predictedSkillsProficiency", UserSkillsPredictedProficiencyItemType.type.list())
                .selections(__predictedSkillsProficiency)
                .build()
    )
}
