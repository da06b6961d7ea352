/*
 * Holds the single required argument of a navigation destination and rebuilds it from a Bundle,
 * rejecting bundles that lack it.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.goals.GenericChooserBean
import java.io.Serializable

public data class GenericFilterBottomFragmentArgs(
  public val chooserBean: GenericChooserBean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GenericFilterBottomFragmentArgs {
      // Points the bundle at this class's loader so the stored object can be unmarshalled.
      bundle.setClassLoader(GenericFilterBottomFragmentArgs::class.java.classLoader)
      val __chooserBean : GenericChooserBean?
      if (bundle.containsKey("chooserBean")) {
        // The check runs on the declared class, so UnsupportedOperationException is thrown only if
        // GenericChooserBean is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(GenericChooserBean::class.java) ||
            Serializable::class.java.isAssignableFrom(GenericChooserBean::class.java)) {
          __chooserBean = bundle.get("chooserBean") as GenericChooserBean?
        } else {
          throw UnsupportedOperationException(GenericChooserBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A stored null and a missing key both raise IllegalArgumentException, because the
        // argument has no default value.
        if (__chooserBean == null) {
          throw IllegalArgumentException("Argument \"chooserBean\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chooserBean\" is missing and does not have an android:defaultValue")
      }
      return GenericFilterBottomFragmentArgs(__chooserBean)
    }
  }
}
