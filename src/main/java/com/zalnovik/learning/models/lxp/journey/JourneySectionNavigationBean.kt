/*
 * Parcelable holder for one journey section's ids, title, progress and card counts, so it can be
 * passed between Android components.
 */
package com.zalnovik.learning.models.lxp.journey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JourneySectionNavigationBean(
    val journeyId: String? = null,
    val sectionId: String? = null,
    val sectionProgress: Int = 0,
    val sectionTitle: String? = null,
    val numberOfCards: Int? = 0,
        val numberOfCompletedCards: Int? = 0,
    ) : Parcelable
