/*
 * Parcelable holder for an archived check-in's id and display text. Any field may be null.
 */
package com.zalnovik.learning.models.checkIns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreArchivedCheckInsDetail(
    val conversationId: String? = null,
    val title: String? = null,
    val participantName: String? = null,
    val frequency: String? = null,
) : Parcelable
