package com.zalnovik.learning.models.goals

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The options of the shared selection sheet, in the order they are shown; the sheet hands the
 * picked ones back as a SelectionModel too.
 */
@Parcelize
data class SelectionModel(
    val items: List<Item>
) : Parcelable {

    /**
     * One option: [id] is what the caller keeps, [label] what the user reads.
     */
    @Parcelize
    data class Item(
        val id: String,
        val label: String
    ) : Parcelable {
        val title: String
            get() = label
    }
}
