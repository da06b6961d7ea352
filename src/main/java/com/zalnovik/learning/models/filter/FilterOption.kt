/*
 * Describes one selectable filter entry, identified by its key, that can be passed through a
 * Parcel.
 */
package com.zalnovik.learning.models.filter

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Value, title and placeholder each take either literal text or a string resource id, and all of
 * them default to null.
 */
@Parcelize
open class FilterOption(
    val key: String,
    val value: String? = null,
    @StringRes val valueRes: Int? = null,
    val title: String? = null,
    @StringRes val titleRes: Int? = null,
    val placeHolderText: String? = null,
    @StringRes val placeHolderTextRes: Int? = null,
    @Transient val isDefaultOption: Boolean = false,
) : Parcelable
