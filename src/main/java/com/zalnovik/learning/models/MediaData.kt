/*
 * Parcelable media item; only title and thumbnailUrl may be null.
 */
package com.zalnovik.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaData(
    val id: String,
    val title: String?,
    val contentUrl: String,
    val thumbnailUrl: String?
) : Parcelable
