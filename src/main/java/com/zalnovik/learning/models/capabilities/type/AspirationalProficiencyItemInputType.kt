/*
 * Input pairing a capability id with an aspirational proficiency; both fields default to
 * Optional.Absent.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.Optional


data class AspirationalProficiencyItemInputType(
  val capabilityId: Optional<String?> = Optional.Absent,
  val aspirationalProficiency: Optional<Int?> = Optional.Absent,
)
