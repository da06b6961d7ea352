package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.zalnovik.learning.models.User
import kotlinx.parcelize.Parcelize

/**
 * What the shared chooser (showFilterList) shows: the rows, the header and its colours, the row
 * picked so far, and the request key ([stateKey]) the choice goes back under. The chooser sends
 * the bean back with [selectedPos] set to the row the user picked.
 */
@Parcelize
data class GenericChooserBean(
    val Items: ArrayList<GenericList>,
    val accentColor: Int,
    val chooserColor: Int,
    val selectedIndex: Int?,
    val withActionButton: Boolean,
    val Header: String,
    val stateKey: String,
    val selectedPos: Int = selectedIndex ?: -1
) : Parcelable {

    val list: List<GenericList>
        get() = Items

    /**
     * One row: its text ([data]); for sort choosers the column ([dataType]) and order ([order])
     * it sorts by; for people choosers the person, shown with a photo.
     */
    @Parcelize
    data class GenericList(
        val data: String,
        val dataType: String = "",
        val order: Long = 0,
        val user: User? = null
    ) : Parcelable {
        val title: String
            get() = data

        val sortColumn: String
            get() = dataType

        val sortOrder: Long
            get() = order

        val sortOrderId: Long
            get() = order
    }
}
