/*
 * Stores an observee as an ObjectBox entity under an indexed string key that callers build with
 * makeKey. The key combines company name, logged-in user id and observee id.
 */
package com.zalnovik.learning.models.observationChecklist

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany

@Entity
data class ObserveePerson(
        @Id
        var id: Long = 0,
        @Index
        val key: String = "",
        val corpName: String,
        val loggedInUserId: Long,
        val observeeId: Int,
        val name: String,
        val photo: String?,
        val position: String?,
        val ref: String
) {

    /**
     * ObjectBox fills this from Observation objects whose observeePerson relation points here, so
     * it is not a column of this entity.
     */
    @Backlink(to = "observeePerson")
    @JvmField
    var observations: ToMany<Observation> = ToMany(this, ObserveePerson_.observations)

    /**
     * ObjectBox sets this when the entity is attached, which lets the ToMany relation load; being
     * transient keeps it out of serialization.
     */
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    // No-argument constructor used by ObjectBox
    constructor() : this(corpName = "", loggedInUserId = 0, observeeId = 0, name = "", photo = null, position = null, ref = "")

    companion object {
        // Joins the parts with underscores, so corpName "main", user 7 and observee 42 give
        // "main_7_42".
        fun makeKey(corpName: String, loggedInUserId: Long, observeeId: Int): String {
            return "${corpName}_${loggedInUserId}_$observeeId"
        }
    }
}
