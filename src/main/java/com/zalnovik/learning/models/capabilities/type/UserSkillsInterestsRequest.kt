/*
 * Carries three optional skill lists; each defaults to Optional.Absent so an unset list can be
 * omitted.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.Optional


data class UserSkillsInterestsRequest(
  val skillsToImprove: Optional<List<UserSkillInput>?> = Optional.Absent,
  val skillsToIgnore: Optional<List<UserSkillInput>?> = Optional.Absent,
  val skillsToDelete: Optional<List<UserSkillInput>?> = Optional.Absent,
)
