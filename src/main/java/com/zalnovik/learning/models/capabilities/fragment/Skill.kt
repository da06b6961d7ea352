/*
 * Holds one parsed skill: scalar fields, some required, plus an optional list of optional
 * categories, each wrapping a category object that carries CategoryItem data.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Fragment

data class Skill(
  val id: String?,
  val name: String,
  val description: String?,
  val source: String,
  val externalId: String?,
  val skillsGraphId: String,
  val categories: List<Category?>?,
  val __typename: String,
) : Fragment.Data {
  data class Category(
    val category: Category1?,
    val __typename: String,
  )

  data class Category1(
    val __typename: String,
    val categoryItem: CategoryItem,
  )
}
