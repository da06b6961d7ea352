/*
 * Holds one approval request read from JSON by Gson, each field bound to its JSON key by
 * @SerializedName and given an empty, zero or null default. It is passed between screens as a
 * Parcelable through the parcelize plugin. The requester is a nested Approvee record. The
 * training's kind is not stored: it is worked out from the numeric trainingTypeId each time it is
 * read.
 */
package com.zalnovik.learning.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A training request waiting for the signed-in user's approval: who asked ([approvee]), for which
 * training, and on what terms (price, purpose, date asked).
 */
@Parcelize
data class Approval(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("trainingId")
    val trainingId: String = "",
    @SerializedName("trainingTitle")
    val trainingTitle: String = "",
    @SerializedName("trainingTypeId")
    val trainingTypeId: Long = 0,
    @SerializedName("trainingTypeName")
    val trainingTypeName: String = "",
    @SerializedName("trainingDescription")
    val trainingDescription: String = "",
    @SerializedName("trainingPurposeName")
    val trainingPurposeName: String = "",
    @SerializedName("price")
    val price: String = "",
    @SerializedName("dateRequestedLocal")
    val dateRequestedLocal: String = "",
    @SerializedName("loThumbnailFilePath")
    val loThumbnailFilePath: String = "",
    @SerializedName("approverPortalString")
    val approverPortalString: String = "",
    @SerializedName("approverUserId")
    val approverUserId: Long = 0,
    @SerializedName("allowDefer")
    val allowDefer: Boolean? = null,
    @SerializedName("approvee")
    val approvee: Approvee? = null
) : Parcelable {

    /**
     * Worked out on every read and, being outside the constructor, not parcelled: the first
     * TrainingType entry whose value equals trainingTypeId, or Unknown when no entry matches that
     * id.
     */
    val trainingType: TrainingType
        get() = TrainingType.entries.firstOrNull { it.value == trainingTypeId } ?: TrainingType.Unknown

    /**
     * The person who asked for the training.
     */
    @Parcelize
    data class Approvee(
        @SerializedName("firstName")
        val firstName: String = "",
        @SerializedName("lastName")
        val lastName: String = "",
        @SerializedName("thumbImageUrl")
        val thumbImageUrl: String? = null
    ) : Parcelable
}
