/*
 * Search request input: searchTerm is required, and each filter defaults to Optional.Absent, which
 * Apollo leaves out of the request instead of sending null.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.Optional


data class ElasticSearchInputType(
  val searchTerm: String,
  val context: Optional<SearchContext?> = Optional.Absent,
  val capabilityTypes: Optional<List<String>?> = Optional.Absent,
  val capabilityStatuses: Optional<List<String>?> = Optional.Absent,
  val fetchDeletedCapabilityFromSkillsGraph: Optional<Boolean?> = Optional.Absent,
)
