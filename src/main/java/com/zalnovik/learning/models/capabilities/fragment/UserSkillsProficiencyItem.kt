/*
 * Models a user's skill proficiency entry as a GraphQL fragment result. Every top-level field may
 * be null, while a present Capability must carry six strings and may list categories.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress

import com.apollographql.apollo.api.Fragment

data class UserSkillsProficiencyItem(
    val capabilityId: String?,
    val target: Int?,
    val proficiency: Int?,
    val progress: UserCapabilityProgress?,
    val capability: Capability?
) : Fragment.Data {
  data class Capability(
      val id: String,
      val name: String,
      val source: String,
      val description: String,
      val skillsGraphId: String,
      val externalId: String,
      val categories: List<Category?>?
  )

  data class Category(
      val category: Category1?
  )

  /**
   * Both fields are read from one JSON object.
   */
  data class Category1(
      val __typename: String,
      val categoryItem: CategoryItem
  )
}
