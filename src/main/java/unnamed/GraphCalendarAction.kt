/*
 * Describes a navigation action to the graph calendar destination, carrying a DatePickerBean and
 * an int. The arguments bundle is rebuilt on every read under the keys dateBean and
 * additionalInfo, and equality and hashing use both values.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.datePicker.DatePickerBean
import java.io.Serializable

class GraphCalendarAction(val dateBean: DatePickerBean, val additionalInfo: Int) : NavDirections {
    override val actionId: Int = R.id.actionCreateUpdateTaskTargetFragmentToGraphCalender

    override val arguments: Bundle
        get() {
            var result = Bundle()
            // Parcelable is checked before Serializable, so a bean implementing both is stored as
            // a parcelable.
            if (Parcelable::class.java.isAssignableFrom(DatePickerBean::class.java)) {
                result.putParcelable("dateBean", dateBean as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DatePickerBean::class.java)) {
                result.putSerializable("dateBean", dateBean as Serializable)
            } else {
                // Reached only if DatePickerBean implements neither interface, in which case
                // reading arguments throws instead of returning a bundle.
                throw UnsupportedOperationException(DatePickerBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("additionalInfo", additionalInfo)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is GraphCalendarAction)) {
            return false
        }
        if (this.dateBean != other.dateBean) {
            return false
        }
        if (this.additionalInfo != other.additionalInfo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.dateBean.hashCode()
        // For example, a dateBean hash of 2 and an additionalInfo of 5 give 31*2+5 = 67.
        result = 31 * result + this.additionalInfo
        return result
    }

    override fun toString(): String {
        return "ActionCreateUpdateTaskTargetFragmentToGraphCalender(dateBean=$dateBean, additionalInfo=$additionalInfo)"
    }
}
