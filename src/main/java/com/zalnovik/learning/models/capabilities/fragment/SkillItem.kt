package com.zalnovik.learning.models.capabilities.fragment

import unnamed.GraphqlFragment

/**
 * Same scalar fields as Skill, without categories or __typename.
 */
data class SkillItem(
  val id: String?,
  val name: String,
  val description: String?,
  val externalId: String?,
  val source: String,
  val skillsGraphId: String,
) : GraphqlFragment.Data
