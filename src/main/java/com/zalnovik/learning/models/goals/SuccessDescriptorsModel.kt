/*
 * Holds a goal's success descriptors, each an id with a title and a description. The list and each
 * descriptor are Parcelable, so they can be passed between screens.
 */
package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuccessDescriptorsModel(
    @SerializedName("data")
    val items: List<SuccessDescriptor>?
) : Parcelable {
    @Parcelize
    data class SuccessDescriptor(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?
    ) : Parcelable
}
