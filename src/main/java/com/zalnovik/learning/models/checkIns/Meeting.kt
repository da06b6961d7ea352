/*
 * Defines a meeting record that is read from server JSON through Gson, stored locally as an
 * ObjectBox entity and passed between Android components as a Parcelable. Server fields keep their
 * JSON names, every Date column is stored as a Long through DateConverter, and the status enum is
 * stored as a String. The local objectBoxId and the indexed portalUserKey belong only to the local
 * store and carry no JSON name. Two ToOne relations link each meeting to a personal note and a
 * conversation.
 */
package com.zalnovik.learning.models.checkIns

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Only primary-constructor properties take part in equals, hashCode, copy and parcelling, so the
 * relations and the store reference below are left out of all of them.
 */
@Parcelize
@Entity
data class Meeting(
    @Id var objectBoxId: Long = 0,

    @Index
    var portalUserKey: String = "",

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("version")
    val version: Int? = null,

    @SerializedName("createdBy")
    val createdBy: String? = null,

    @SerializedName("createdDate")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val createdDate: Date? = null,

    @SerializedName("lastModifiedBy")
    val lastModifiedBy: String? = null,

    @SerializedName("lastModifiedDate")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val lastModifiedDate: Date? = null,

    @SerializedName("lastActivityDateUtc")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val lastActivityDateUtc: Date? = null,

    @SerializedName("status")
    @Convert(converter = MeetingStatus.MeetingStatusConverter::class, dbType = String::class)
    val status: MeetingStatus? = null,

    @SerializedName("location")
    val location: String? = null,

    @SerializedName("meetingDate")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val meetingDate: Date? = null,

    @SerializedName("meetingStartDateTime")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val meetingStartDateTime: Date? = null,

    @SerializedName("meetingEndDateTime")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val meetingEndDateTime: Date? = null,

    @SerializedName("timeZoneId")
    val timeZoneId: Int? = null,

    @SerializedName("meetingTimesIncluded")
    val meetingTimesIncluded: Boolean? = null,

    @SerializedName("sequence")
    val sequence: Int? = null,

    @SerializedName("localMeetingStartDateTime")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val localMeetingStartDateTime: Date? = null,

    @SerializedName("localMeetingEndDateTime")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val localMeetingEndDateTime: Date? = null,

    @SerializedName("lastSentIndividualInviteDateTime")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val lastSentIndividualInviteDateTime: Date? = null,

    @SerializedName("lastSentIndividualInviteBy")
    val lastSentIndividualInviteBy: Long? = null
) : Parcelable {

    // ObjectBox sets this store reference so the ToOne relations can load their targets; the
    // transient modifier keeps Gson's default settings from serializing it.
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    // Relations are set up by ObjectBox when the entity is constructed.
    @JvmField
    var personalNote: ToOne<PersonalNote> = ToOne(this, Meeting_.personalNote)
    // Like personalNote, this relation stores only the target's id, and it loads the linked
    // conversation lazily through the box store.
    @JvmField
    var conversation: ToOne<ConversationModel> = ToOne(this, Meeting_.conversation)

    fun getMeetingDateForUI(): Date? {
        // The UI date comes from the local start time alone: when the server omits it this returns
        // null, with no fallback to meetingDate or meetingStartDateTime.
        return localMeetingStartDateTime
    }
}
