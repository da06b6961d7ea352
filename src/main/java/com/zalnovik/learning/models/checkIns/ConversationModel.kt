/*
 * Stores one conversation for a portal user as an ObjectBox entity. Plain fields are stored
 * directly, and the dates, invite configuration, frequency, participant map and recurrence go
 * through converters into Long or String columns. The ToOne and ToMany fields link the
 * conversation to follow-ups, topics, meetings, a meetings summary, two users and a participant
 * list.
 */
package com.zalnovik.learning.models.checkIns

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.util.Date

/**
 * Putting an object whose uniqueKey already exists replaces the stored row, because of REPLACE. An
 * objectBoxId of 0 marks a new object, and ObjectBox assigns the id on put.
 */
@Entity
data class ConversationModel(

    @Id
    var objectBoxId: Long = 0,

    @Unique(onConflict = ConflictStrategy.REPLACE)
    var uniqueKey: String = "",

    @Index
    var portalUserKey: String = "",

    val createdBy: String? = null,

    @Convert(converter = DateConverter::class, dbType = Long::class)
    val createdDate: Date? = null,

    val currentMeetings: Map<String, String>? = null,

    var description: String? = null,

    @Convert(converter = EmailInviteConfiguration.EmailInviteConfigurationConverter::class, dbType = String::class)
    var emailInviteConfiguration: EmailInviteConfiguration? = null,

    @Convert(converter = com.zalnovik.learning.models.checkIns.ConversationFrequency.ConversationFrequencyConverter::class, dbType = String::class)
    var frequency: ConversationFrequency? = null,

    val id: String? = null,

    var isArchived: Boolean? = null,

    val isLocked: Boolean? = null,

    @Convert(converter = DateConverter::class, dbType = Long::class)
    var lastActivityDateUtc: Date? = null,

    @Convert(converter = DateConverter::class, dbType = Long::class)
    var lastMeetingDate: Date? = null,

    var lastModifiedBy: String? = null,

    @Convert(converter = DateConverter::class, dbType = Long::class)
    var lastModifiedDate: Date? = null,

    @Convert(converter = ParticipantAccessConverter::class, dbType = String::class)
    var participantData: Map<String, com.zalnovik.learning.models.checkIns.ParticipantAccess>? = null,

    @Convert(converter = Recurrence.RecurrenceConverter::class, dbType = String::class)
    var recurrence: Recurrence? = null,

    val templateId: String? = null,

    var title: String? = null,

    var version: Int? = null
) {

    // ObjectBox attaches the store here so the relation fields below can load their targets
    // lazily, and transient keeps it out of the stored and serialized state.
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    // Has no column of its own; it holds the FollowUpModel objects whose conversation relation
    // points at this object.
    @Backlink(to = "conversation")
    @JvmField
    var followUps: ToMany<FollowUpModel> = ToMany(this, ConversationModel_.followUps)

    // Resolved like followUps, from each Topic's conversation relation.
    @Backlink(to = "conversation")
    @JvmField
    var topics: ToMany<Topic> = ToMany(this, ConversationModel_.topics)

    @Backlink(to = "conversation")
    @JvmField
    var meetings: ToMany<Meeting> = ToMany(this, ConversationModel_.meetings)

    // Keeps the target's id in this entity's row.
    @JvmField
    var meetingsSummary: ToOne<MeetingsSummaryModel> = ToOne(this, ConversationModel_.meetingsSummary)

    @JvmField

    var user2: ToOne<CheckInsUserModel> = ToOne(this, ConversationModel_.user2)

    @JvmField

    var user1: ToOne<CheckInsUserModel> = ToOne(this, ConversationModel_.user1)

    // Without a backlink, this list is stored as its own relation.
    @JvmField
    var participantList: ToMany<CheckInsUserModel> = ToMany(this, ConversationModel_.participantList)
}
