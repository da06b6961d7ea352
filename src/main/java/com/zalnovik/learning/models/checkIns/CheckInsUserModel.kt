package com.zalnovik.learning.models.checkIns

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Stored by ObjectBox and sent between screens as a Parcelable. objectBoxId is the local row key,
 * where 0 means not yet stored, and is separate from id, the user id read from JSON.
 */
@Parcelize
@Entity
data class CheckInsUserModel(
    @Id
    var objectBoxId: Long = 0,

    @Index
    var portalUserKey: String = "",

    var uniqueKey: String = "",

    @SerializedName("active")
    val active: Boolean?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("id")
    val id: Long,

    @SerializedName("lastName")
    val lastName: String?,

    @SerializedName("managerId")
    val managerId: Long?,

    @SerializedName("pictureUrl")
    val pictureUrl: String?,

    @SerializedName("position")
    val position: String?,

    @SerializedName("ref")
    val ref: String?,

    @SerializedName("timeZoneCode")
    val timeZoneCode: String?,

    @SerializedName("timeZoneUtcOffset")
    val timeZoneUtcOffset: Double?,

    @SerializedName("timezoneId")
    val timezoneId: Int?,

    @SerializedName("unknown")
    val unknown: Boolean?
) : Parcelable {
    // Relations are initialized by ObjectBox and are not written to the parcel.
    @IgnoredOnParcel
    lateinit var sharedConversations: ToMany<ConversationModel>

    /**
     * Both lists stay unset on a copy rebuilt from a parcel, so reading them there throws.
     */
    @IgnoredOnParcel
    lateinit var conversations: ToMany<ConversationModel>
}
