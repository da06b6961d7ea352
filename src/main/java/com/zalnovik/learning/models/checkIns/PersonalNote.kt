/*
 * Models a meeting note that Gson maps from JSON keys and ObjectBox stores as an entity, linked to
 * a Meeting through a to-one relation.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne

/**
 * An objectBoxId of 0 marks a new object, so ObjectBox assigns an id on put; portalUserKey is
 * indexed for queries by that key.
 */
@Entity
data class PersonalNote(
        @Id var objectBoxId: Long = 0,
        @Index var portalUserKey: String = "",
        var saveStatus: Int = 0,

        @SerializedName("content")
         val content: String? = null,
        @SerializedName("createdBy")
         val createdBy: String? = null,
        @SerializedName("createdDate")
         val createdDate: String? = null,
        @SerializedName("lastModifiedBy")
         val lastModifiedBy: String? = null,
        @SerializedName("lastModifiedDate")
         val lastModifiedDate: String? = null,
        @SerializedName("lastModifiedDateUtc")
         val lastModifiedDateUtc: String? = null,
        @SerializedName("meetingId")
         val noteMeetingId: String = "",
        @SerializedName("ownerId")
         val ownerId: Int? = null,
        @SerializedName("version")
         val version: Int? = null
        ) {
    /**
     * Marked transient so Gson and Java serialization skip the store reference that ObjectBox
     * attaches to resolve the meeting relation.
     */
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    // Initialized by the ObjectBox bytecode transformer when the entity is constructed.
    @JvmField
    var meeting: ToOne<Meeting> = ToOne(this, PersonalNote_.meeting)
}
