/*
 * Holds a skill's scalar fields without categories; name, source and skillsGraphId cannot be null.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Fragment

data class SkillItem(
  val id: String?,
  val name: String,
  val description: String?,
  val externalId: String?,
  val source: String,
  val skillsGraphId: String,
) : Fragment.Data
