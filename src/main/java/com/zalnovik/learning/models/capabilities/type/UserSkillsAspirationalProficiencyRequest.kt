/*
 * Carries an optional, nullable list of proficiency items, and any of its entries may also be
 * null.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.Optional


data class UserSkillsAspirationalProficiencyRequest(
  val skillsProficiencies: Optional<List<AspirationalProficiencyItemInputType?>?> = Optional.Absent
)
