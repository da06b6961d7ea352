/*
 * Holds an optional capabilityId input, where the Absent default differs from
 * Optional.Present(null).
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.Optional


data class UserSkillInput(
  val capabilityId: Optional<String?> = Optional.Absent
)
