/*
 * Stores one ObjectBox row per summary of a portal user's last and next meeting: day counts,
 * meeting ids and dates, plus a to-one link to a conversation. The dates are persisted as Long
 * through DateConverter.
 */
package com.zalnovik.learning.models.checkIns

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne
import java.util.Date

/**
 * Every parameter has a default so ObjectBox can build the entity. An objectBoxId of 0 marks an
 * unsaved object. portalUserKey is indexed for lookups by user.
 */
@Entity
data class MeetingsSummaryModel(

    @Id
    var objectBoxId : Long = 0,
    val daysFromLastMeeting: Int? = null,
    val daysToNextMeeting: Int? = null,
    val isNextMeetingCreated: Boolean? = null,
    @Convert(converter = DateConverter::class, dbType = Long::class) val nextMeetingDate: Date? = null,
    val nextMeetingId: String? = null,
    @Convert(converter = DateConverter::class, dbType = Long::class) val pastMeetingDate: Date? = null,
    val pastMeetingId: String? = null,
    @Index var portalUserKey: String = ""
)
{
    /**
     * Holds the BoxStore that the conversation relation needs in order to resolve. It is
     * transient, so it is not persisted.
     */
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    // Initialized by the ObjectBox build step.
    @JvmField
    var conversation: ToOne<ConversationModel> = ToOne(this, MeetingsSummaryModel_.conversation)
}
