package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The key of the chosen MyChecklistSortOption in the sort options screen's result bundle. */
const val OPTION = "option"

/**
 * A sort option for the checklists: the string resource shown for it and the sort order it selects.
 */
@Parcelize
data class MyChecklistSortOption(
    val itemStringResourceId: Int,
    val myChecklistSortByEnum: TaskSortOrder
) : Parcelable
