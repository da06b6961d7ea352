/*
 * Parcelable snapshot of filters, each with a key, an applied flag and chosen options.
 */
package com.zalnovik.learning.models.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppliedFilterData(
    val appliedFilterList: List<FilterData>
) : Parcelable {

  @Parcelize
  data class FilterData(
      val filterKey: String,
      var isApplied: Boolean = false,
      val selectedFilter: List<FilterOption>
  ) : Parcelable
}
