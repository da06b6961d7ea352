/*
 * Describes the query's top-level selection: one userSkillsPredictedProficiency field, called with
 * a single request argument built from the operation variables. Under that field it selects
 * __typename and the fragment selections from UserSkillsPredictedProficiencySelections. In the
 * request object, the single userId variable is wrapped in a one-element userIds list, while the
 * capabilityIds variable is passed through unchanged.
 */
package com.zalnovik.learning.models.verification.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.zalnovik.learning.models.verification.fragment.selections.UserSkillsPredictedProficiencySelections
import com.zalnovik.learning.models.verification.type.GraphQLString
import com.zalnovik.learning.models.verification.type.UserSkillsPredictedProficiencyType
import com.zalnovik.learning.models.verification.type.UserSkillsVerificationQuery

object GetUserSkillsPredictedProficiencyQuerySelections {
    /**
     * __typename is read alongside the fragment, whose fields apply only when the returned
     * object's type is UserSkillsPredictedProficiencyType.
     */
    private val __userSkillsPredictedProficiency: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
                .build(),
        CompiledFragment.Builder("UserSkillsPredictedProficiencyType", listOf("UserSkillsPredictedProficiencyType"))
                .selections(UserSkillsPredictedProficiencySelections.__root)
                .build()
    )

    /**
     * The field's type is nullable, so the whole result can be absent.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("userSkillsPredictedProficiency", UserSkillsPredictedProficiencyType.type)
                .arguments(listOf(
                    CompiledArgument.Builder(UserSkillsVerificationQuery.__userSkillsPredictedProficiency_userSkillsPredictedProficiencyRequest)
                            .value(mapOf(
                                "userIds" to listOf(CompiledVariable("userId")),
                                "capabilityIds" to CompiledVariable("capabilityIds")
                            ))
                            .build()
                ))
                .selections(__userSkillsPredictedProficiency)
                .build()
    )
}
