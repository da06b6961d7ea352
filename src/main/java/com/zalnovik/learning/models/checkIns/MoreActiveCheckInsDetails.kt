/*
 * Parcelable holder for an active check-in's id and display text. Any field may be null.
 */
package com.zalnovik.learning.models.checkIns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreActiveCheckInsDetails(
    val conversationId: String? = null,
    val title: String? = null,
    val participantName: String? = null,
    val frequency: String? = null,
) : Parcelable
