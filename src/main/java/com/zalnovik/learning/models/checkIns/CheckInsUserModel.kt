/*
 * Defines a check-ins user record with three roles: Gson fills the annotated fields from JSON,
 * ObjectBox stores it as an entity, and Parcelize lets it cross Android component boundaries.
 * Local keys sit beside the server fields, and two to-many relations link the user to
 * ConversationModel records.
 */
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
 * Parcelize writes only primary constructor properties, so the body's relation fields are not
 * carried in the parcel; an objectBoxId of 0 makes ObjectBox assign a new id on first put.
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
    val active: Boolean? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("managerId")
    val managerId: Long? = null,

    @SerializedName("pictureUrl")
    val pictureUrl: String? = null,

    @SerializedName("position")
    val position: String? = null,

    @SerializedName("ref")
    val ref: String? = null,

    @SerializedName("timeZoneCode")
    val timeZoneCode: String? = null,

    @SerializedName("timeZoneUtcOffset")
    val timeZoneUtcOffset: Double? = null,

    @SerializedName("timezoneId")
    val timezoneId: Int? = null,

    @SerializedName("unknown")
    val unknown: Boolean? = null
) : Parcelable {
    // Relations are initialized by ObjectBox and are not written to the parcel.
    @IgnoredOnParcel
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    @JvmField
    var sharedConversations: ToMany<ConversationModel> = ToMany(this, CheckInsUserModel_.sharedConversations)

    /**
     * Each ToMany is bound to this instance and to its own generated property, so the two
     * conversation sets are stored independently.
     */
    @IgnoredOnParcel
    @JvmField
    var conversations: ToMany<ConversationModel> = ToMany(this, CheckInsUserModel_.conversations)
}
