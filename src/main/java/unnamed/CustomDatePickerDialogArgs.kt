/*
 * Rebuilds the date picker dialog's navigation arguments from a Bundle. dateBean is required and
 * must be non-null, while additionalInfo and restrictFutureDate fall back to 0 and false when
 * their keys are absent.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.datePicker.DatePickerBean
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CustomDatePickerDialogArgs(val dateBean:DatePickerBean,val additionalInfo:Int,val restrictFutureDate:Boolean):NavArgs{
	companion object {
		@JvmStatic
		fun fromBundle(bundle:Bundle):CustomDatePickerDialogArgs{
			// Setting the class loader first lets bundle.get unmarshal the DatePickerBean stored
			// in the Bundle.
			bundle.setClassLoader(CustomDatePickerDialogArgs::class.java.classLoader)
			if(!bundle.containsKey("dateBean")){
				throw IllegalArgumentException("Required argument \"dateBean\" is missing and does not have an android:defaultValue")
			}
			if(!Parcelable::class.java.isAssignableFrom(DatePickerBean::class.java) && !Serializable::class.java.isAssignableFrom(DatePickerBean::class.java)){
				throw UnsupportedOperationException(DatePickerBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
			}
			// A dateBean key that is present but holds null fails here, separately from the
			// missing-key check above.
			val dateBean=bundle.get("dateBean") as DatePickerBean? ?: throw IllegalArgumentException("Argument \"dateBean\" is marked as non-null but was passed a null value.")
			val additionalInfo=if(bundle.containsKey("additionalInfo")) bundle.getInt("additionalInfo") else 0
			// Uses containsKey rather than the default of getBoolean, so an absent key and a
			// stored false both yield false.
			val restrictFutureDate=if(bundle.containsKey("restrictFutureDate")) bundle.getBoolean("restrictFutureDate") else false
			return CustomDatePickerDialogArgs(dateBean,additionalInfo,restrictFutureDate)
		}
	}
}
