package unnamed

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * View binding of date_selection_bottomsheet_list_tile.xml (one row of the due-date picker).
 */
class DateSelectionBinding(
    val root: MaterialCardView,
    val dateText: AppCompatTextView,
    val nextMeetingButton: MaterialRadioButton,
    val parent: LinearLayout,
)
