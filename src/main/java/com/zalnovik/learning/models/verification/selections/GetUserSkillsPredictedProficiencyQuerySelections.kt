package com.zalnovik.learning.models.verification.selections

import com.zalnovik.learning.models.verification.fragment.selections.UserSkillsPredictedProficiencySelections
import com.zalnovik.learning.models.verification.type.GraphQLString
import com.zalnovik.learning.models.verification.type.UserSkillsPredictedProficiencyType
import com.zalnovik.learning.models.verification.type.UserSkillsVerificationQuery
import unnamed.Argument
import unnamed.Field
import unnamed.InlineFragment
import unnamed.Selection
import unnamed.Variable
import unnamed.notNull

object GetUserSkillsPredictedProficiencyQuerySelections {
    /**
     * __typename is always requested first; the fragment's fields are read only when it equals
     * UserSkillsPredictedProficiencyType.
     */
    private val __userSkillsPredictedProficiency: List<Selection> = listOf(
        Field.Builder("__typename", notNull(GraphQLString.type))
                .build(),
        InlineFragment.Builder("UserSkillsPredictedProficiencyType", listOf("UserSkillsPredictedProficiencyType"))
                .selections(UserSkillsPredictedProficiencySelections.__root)
                .build()
    )

    /**
     * userId is wrapped in a one-element list, so each request covers exactly one user;
     * capabilityIds is passed whole as one variable.
     */
    val __root: List<Selection> = listOf(
        Field.Builder("userSkillsPredictedProficiency", UserSkillsPredictedProficiencyType.type)
                .arguments(listOf(
                    Argument.Builder(UserSkillsVerificationQuery.__userSkillsPredictedProficiency_userSkillsPredictedProficiencyRequest)
                            .value(mapOf(
                                "userIds" to listOf(Variable("userId")),
                                "capabilityIds" to Variable("capabilityIds")
                            ))
                            .build()
                ))
                .selections(__userSkillsPredictedProficiency)
                .build()
    )
}
