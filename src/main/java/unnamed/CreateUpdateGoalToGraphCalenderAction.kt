/*
 * Navigation action that carries a date bean and an int. Each read of arguments builds a new
 * Bundle, storing the bean as Parcelable if its class implements that interface and as
 * Serializable otherwise. equals and hashCode compare both values.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.datePicker.DatePickerBean
import java.io.Serializable

class CreateUpdateGoalToGraphCalenderAction(
    val dateBean: DatePickerBean,
    val additionalInfo: Int,
) : NavDirections {

    /**
     * Destination action id from the generated resource class.
     */
    override val actionId: Int = R.id.actionCreateUpdateGoalFragmentToGraphCalender

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The test is on the declared class, not the instance, so every call takes the same
            // branch. If DatePickerBean implements neither interface, every read of arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(DatePickerBean::class.java)) {
                bundle.putParcelable("dateBean", this.dateBean as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DatePickerBean::class.java)) {
                    throw UnsupportedOperationException(DatePickerBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("dateBean", this.dateBean as Serializable)
            }
            // The keys "dateBean" and "additionalInfo" are the names under which the receiving
            // side reads the two values.
            bundle.putInt("additionalInfo", this.additionalInfo)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreateUpdateGoalToGraphCalenderAction) {
            return false
        }
        if (this.dateBean != other.dateBean) {
            return false
        }
        return this.additionalInfo == other.additionalInfo
    }

    /**
     * Uses the same two values as equals, so equal actions give equal hashes.
     */
    override fun hashCode(): Int {
        return this.additionalInfo.hashCode() + this.dateBean.hashCode() * 31
    }

    override fun toString(): String {
        return StringBuilderAppender.appendAndClose(StringBuilder("ActionCreateUpdateGoalFragmentToGraphCalender(dateBean=").append(this.dateBean).append(", additionalInfo="), this.additionalInfo, ")")
    }
}
