/*
 * Maps each detail action type to the course action it triggers and to the drawable shown for it.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.zalnovik.learning.R
import unnamed.CourseAction

/**
 * None has no course action and yields null.
 */
fun DetailActionType.getActionForDetailActionType(): CourseAction? {
    return when (this) {
        DetailActionType.Selection -> CourseAction.EDIT_LANGUAGE
        DetailActionType.CopyToClipBoard -> CourseAction.COPY_CLIPBOARD
        DetailActionType.Next -> CourseAction.ASSIGNED_BY_TAP
        else -> null
    }
}

/**
 * None and Selection both use the down arrow.
 */
fun DetailActionType.getDrawable(): Int {
    return when (this) {
        DetailActionType.Next -> R.drawable.ic_arrow_forward_roundedge
        DetailActionType.CopyToClipBoard -> R.drawable.ic_copy
        DetailActionType.Selection -> R.drawable.arrow_down
        else -> R.drawable.arrow_down
    }
}
