package com.zalnovik.learning.models.capabilities.type

import unnamed.Optional

/**
 * The list and each of its items may be null. The default is Absent.
 */
data class UserSkillsAspirationalProficiencyRequest(
  val skillsProficiencies: Optional<List<AspirationalProficiencyItemInputType?>?> = Optional.Absent
)
