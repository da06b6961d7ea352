/*
 * Holds one category parsed from a GraphQL fragment, where the nullable properties may be absent
 * or null in the JSON.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.zalnovik.learning.models.capabilities.type.CategoryStatus
import com.apollographql.apollo.api.Fragment

data class CategoryItem(
  val id: String?,
  val localizedNames: Any?,
  val defaultCulture: String,
  val status: CategoryStatus?,
  val __typename: String,
) : Fragment.Data
