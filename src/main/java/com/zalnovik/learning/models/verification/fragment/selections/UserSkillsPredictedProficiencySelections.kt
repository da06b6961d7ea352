package com.zalnovik.learning.models.verification.fragment.selections

import com.zalnovik.learning.models.verification.type.Decimal
import com.zalnovik.learning.models.verification.type.GraphQLInt
import com.zalnovik.learning.models.verification.type.GraphQLString
import com.zalnovik.learning.models.verification.type.SkillPredictedProficiencyItemType
import com.zalnovik.learning.models.verification.type.UserSkillsPredictedProficiencyItemType
import unnamed.Field
import unnamed.Selection
import unnamed.list
import unnamed.notNull

/**
 * Field tree for one predicted proficiency result, nested as in the response: per-user items, each
 * holding a skills list.
 */
object UserSkillsPredictedProficiencySelections {
    /**
     * Only capabilityId and proficiencyLevel are non-null; score and sequence may come back null.
     */
    private val __skills: List<Selection> = listOf(
        Field.Builder("capabilityId", notNull(GraphQLString.type))
                .build(),
        Field.Builder("proficiencyScore", Decimal.type)
                .build(),
        Field.Builder("proficiencyLevel", notNull(GraphQLString.type))
                .build(),
        Field.Builder("proficiencyLevelSequence", GraphQLInt.type)
                .build()
    )

    /**
     * skills is a nullable list, so both null and an empty list can reach the reader.
     */
    private val __predictedSkillsProficiency: List<Selection> = listOf(
        Field.Builder("userId", notNull(GraphQLInt.type))
                .build(),
        Field.Builder("skills", list(SkillPredictedProficiencyItemType.type))
                .selections(__skills)
                .build()
    )

    val __root: List<Selection> = listOf(
        Field.Builder("predictedSkillsProficiency", list(UserSkillsPredictedProficiencyItemType.type))
                .selections(__predictedSkillsProficiency)
                .build()
    )
}
