/*
 * Navigation directions that carry a date picker bean and an int to the graph calendar
 * destination, packing both into a new Bundle on each read of arguments.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.datePicker.DatePickerBean
import java.io.Serializable

data class GraphCalenderNavAction(
    val dateBean: DatePickerBean,
    val additionalInfo: Int = 1
) : NavDirections {

    override val actionId: Int = R.id.actionCreateUpdateGoalFragmentToGraphCalender

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, so every read takes the same branch; if
            // DatePickerBean is neither Parcelable nor Serializable, every read throws.
            if (Parcelable::class.java.isAssignableFrom(DatePickerBean::class.java)) {
                result.putParcelable("dateBean", this.dateBean as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DatePickerBean::class.java)) {
                result.putSerializable("dateBean", this.dateBean as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DatePickerBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Defaults to 1 when the caller omits it.
            result.putInt("additionalInfo", this.additionalInfo)
            return result
        }

    override fun toString(): String {
        return "ActionCreateUpdateGoalFragmentToGraphCalender(dateBean=$dateBean, additionalInfo=$additionalInfo)"
    }
}
