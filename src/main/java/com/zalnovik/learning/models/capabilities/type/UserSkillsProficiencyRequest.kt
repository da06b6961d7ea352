/*
 * Carries skills to declare and skills to delete, each Optional.Absent by default so either may be
 * omitted.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.Optional


data class UserSkillsProficiencyRequest(
  val skillsToDeclare: Optional<List<UserSkillInput>?> = Optional.Absent,
  val skillsToDelete: Optional<List<UserSkillInput>?> = Optional.Absent,
)
