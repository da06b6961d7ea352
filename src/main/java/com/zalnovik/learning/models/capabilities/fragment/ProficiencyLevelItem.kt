/*
 * Holds one proficiency level parsed from a GraphQL fragment, with its sequence number and
 * optional localized texts.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Fragment

data class ProficiencyLevelItem(
  val id: String?,
  val name: String,
  val sequence: Int,
  val description: String,
  val localizedNames: Any?,
  val localizedDescriptions: Any?,
  val __typename: String,
) : Fragment.Data
