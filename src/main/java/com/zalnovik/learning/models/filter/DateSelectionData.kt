/*
 * Parcelable holder of three strings, tied to a filter through filterKey.
 */
package com.zalnovik.learning.models.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateSelectionData(
    val filterKey: String, val key: String, val value: String
) : Parcelable
