/*
 * Holds the query root object type and the definition of the request argument used on the
 * userSkillsPredictedProficiency field.
 */
package com.zalnovik.learning.models.verification.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.CompiledArgumentDefinition


class UserSkillsVerificationQuery {
  companion object {
    /**
     * The definition carries only the argument name, and the query selections pair it with their
     * map of variables.
     */
    val __userSkillsPredictedProficiency_userSkillsPredictedProficiencyRequest: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userSkillsPredictedProficiencyRequest").build()

    val type = ObjectType.Builder(name = "UserSkillsVerificationQuery").build()
  }
}
