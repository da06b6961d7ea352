/*
 * Reads the required sectionNavigationBean navigation argument from a Bundle into a NavArgs data
 * class. fromBundle throws IllegalArgumentException for a missing key or a null value. It throws
 * UnsupportedOperationException if the bean type is neither Parcelable nor Serializable.
 */
package unnamed

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.lxp.journey.JourneySectionNavigationBean
import java.io.Serializable

data class JourneySectionListFragmentArgs(
        val sectionNavigationBean: JourneySectionNavigationBean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JourneySectionListFragmentArgs {
            // Sets the bundle's class loader to this class's loader so stored custom values can be
            // unmarshalled with the app's classes.
            bundle.setClassLoader(JourneySectionListFragmentArgs::class.java.classLoader)
            val __sectionNavigationBean : JourneySectionNavigationBean?
            if (bundle.containsKey("sectionNavigationBean")) {
                // The check runs on the declared class rather than on the stored value, so it
                // gives the same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(JourneySectionNavigationBean::class.java) ||
                        Serializable::class.java.isAssignableFrom(JourneySectionNavigationBean::class.java)) {
                    __sectionNavigationBean = bundle.get("sectionNavigationBean") as JourneySectionNavigationBean?
                } else {
                    throw UnsupportedOperationException(JourneySectionNavigationBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the argument is
                // non-null.
                if (__sectionNavigationBean == null) {
                    throw IllegalArgumentException("Argument \"sectionNavigationBean\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sectionNavigationBean\" is missing and does not have an android:defaultValue")
            }
            return JourneySectionListFragmentArgs(__sectionNavigationBean)
        }
    }
}
