/*
 * Parcelable holder for one skill category: its id, names keyed by culture, default culture and
 * status.
 */
package com.zalnovik.learning.models.skills

import android.os.Parcelable
import com.zalnovik.learning.models.capabilities.type.CategoryStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryItem(
    val id: String?,
    val localizedNames: Map<String, String>?,
    val defaultCulture: String?,
    val status: CategoryStatus?
) : Parcelable
