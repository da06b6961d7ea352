/*
 * Holds the single required navigation argument for the image viewer and rebuilds it from a
 * Bundle. Equality, hashing and text form depend only on imageUrl.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

public data class LXPImageViewerFragmentArgs(
  public val imageUrl: String
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LXPImageViewerFragmentArgs) return false
    if (imageUrl != other.imageUrl) return false
    return true
  }

  public override fun hashCode(): Int {
    var result: Int = 0
    // Starting from 0, this equals imageUrl.hashCode().
    result = 31 * result + this.imageUrl.hashCode()
    return result
  }

  override fun toString(): String {
    return "LXPImageViewerFragmentArgs(imageUrl=${imageUrl})"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LXPImageViewerFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(LXPImageViewerFragmentArgs::class.java.classLoader)
      val imageUrl: String?
      if (bundle.containsKey("imageUrl")) {
        imageUrl = bundle.getString("imageUrl")
        if (imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      return LXPImageViewerFragmentArgs(imageUrl)
    }
  }
}
