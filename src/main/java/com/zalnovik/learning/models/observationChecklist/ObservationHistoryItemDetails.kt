/*
 * Persists one observation history entry as an ObjectBox entity, recording the actor, action,
 * date, comment, status and message, indexed by actionId and linked to one Observation.
 */
package com.zalnovik.learning.models.observationChecklist

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne

@Entity
data class ObservationHistoryItemDetails(
    @Id
    var id: Long = 0,
    val actorName: String,
    val actorUserName: String,
    val actionDate: String,
    val actionName: String,
    val comment: String,
    val status: String,
    @Index
    val actionId: Long,
    val message: String
) {
    // No-arg constructor used by ObjectBox when loading entities
    constructor() : this(
        actorName = "",
        actorUserName = "",
        actionDate = "",
        actionName = "",
        comment = "",
        status = "",
        actionId = 0L,
        message = ""
    )

    /**
     * Built from this entity and the generated relation property so that ObjectBox can load and
     * store the linked Observation.
     */
    @JvmField
    var observation: ToOne<Observation> = ToOne(this, ObservationHistoryItemDetails_.observation)

    /**
     * ObjectBox sets this store reference to give relations access to the store, and Transient
     * keeps it out of Java serialization.
     */
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null
}
