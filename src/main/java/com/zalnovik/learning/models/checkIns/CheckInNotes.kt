package com.zalnovik.learning.models.checkIns

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany
import java.util.Date

/**
 * ObjectBox entity; objectBoxId 0 marks a new object, and ObjectBox assigns the id on put.
 */
@Entity
data class CheckInNotes(
    @Id
    var objectBoxId: Long = 0,
    @Index
    var portalUserKey: String = "",
    var saveStatus: Int? = null,
    val ownerId: String? = null,
    val topicId: String,
    val version: Int,
    val meetingId: String,
    val content: String? = null,
    val createdBy: String,
    val createdDate: Date,
    val lastModifiedBy: String,
    val lastModifiedDate: Date,
    val lastModifiedDateUtc: Date
) {
    /**
     * ObjectBox fills this from FollowUpModel's note relation; it is not stored here.
     */
    @Backlink(to = "note")
    lateinit var followUps: ToMany<FollowUpModel>
}
