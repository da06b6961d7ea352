/*
 * Saves the sort and show-completed settings for each corp and user as an ObjectBox entity, found
 * through the indexed key that makeKey builds.
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * An id of 0 lets ObjectBox assign a new id when the object is first put.
 */
@Entity
class MyChecklistFilterModel(
    @Id var id: Long = 0,
    @Index val key: String = "",
    val sortOrder: String,
    val sortBy: String,
    val showCompleted: Boolean = false
) {
    // No-argument constructor used by ObjectBox
    constructor() : this(sortOrder = "", sortBy = "")

    companion object {
        // Joins the two values with an underscore, so "north" and 42 give "north_42".
        fun makeKey(corpName: String, loggedInUserId: Long): String = "${corpName}_$loggedInUserId"
    }
}
