/*
 * Describes, as Apollo compiled selections, what is read from a user-skills object: four nullable
 * lists of skill objects and the object's own __typename. Each list's items are read as a
 * __typename plus one fragment spread. The spread's nested fields come from UserSkillSelections,
 * UserSkillToImproveSelections or UserSkillDetectedSelections. The init block builds the four item
 * lists first and then __root, which points at them, so this state is set when the object is first
 * accessed.
 */
package com.zalnovik.learning.models.capabilities.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserSkill
import com.zalnovik.learning.models.capabilities.type.UserSkillDetected
import com.zalnovik.learning.models.capabilities.type.UserSkillToImprove

object UserSkillsSelections {
  private val __declaredSkills: List<CompiledSelection>

  private val __toIgnoreSkills: List<CompiledSelection>

  private val __skillsToDevelop: List<CompiledSelection>

  private val __suggestedSkills: List<CompiledSelection>

  val __root: List<CompiledSelection>


  init {
    // Each item selects __typename beside the fragment so the returned type name can be checked
    // against the fragment's single possible type, here UserSkill.
    __declaredSkills = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("UserSkill", listOf("UserSkill")).selections(UserSkillSelections.__root).build()
    )
    __toIgnoreSkills = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("UserSkill", listOf("UserSkill")).selections(UserSkillSelections.__root).build()
    )
    __skillsToDevelop = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("UserSkillToImprove", listOf("UserSkillToImprove")).selections(UserSkillToImproveSelections.__root).build()
    )
    __suggestedSkills = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("UserSkillDetected", listOf("UserSkillDetected")).selections(UserSkillDetectedSelections.__root).build()
    )
    // Kotlin rejects reading a val before it is assigned, so this must stay after the four lists
    // above. declaredSkills and toIgnoreSkills have the same shape but keep separate lists.
    __root = listOf(
      CompiledField.Builder("declaredSkills", UserSkill.type.list()).selections(__declaredSkills).build(),
      CompiledField.Builder("toIgnoreSkills", UserSkill.type.list()).selections(__toIgnoreSkills).build(),
      CompiledField.Builder("skillsToDevelop", UserSkillToImprove.type.list()).selections(__skillsToDevelop).build(),
      CompiledField.Builder("suggestedSkills", UserSkillDetected.type.list()).selections(__suggestedSkills).build(),
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )
  }
}
