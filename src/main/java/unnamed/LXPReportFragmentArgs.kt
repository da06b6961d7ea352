/*
 * Holds a report screen's navigation arguments, read from a Bundle by fromBundle, where each one
 * falls back to its declared default when its key is absent.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs

data class LXPReportFragmentArgs(
  val commentID: String = "",
  val cardId: String = "",
  val isCommentReport: Boolean = false
) : NavArgs {
  public companion object {
    @SuppressLint("BinaryOperationInTimber", "StringFormatMatches")
    @SuppressWarnings("unchecked", "deprecation")
    @JvmStatic
    fun fromBundle(bundle: Bundle): LXPReportFragmentArgs {
      bundle.setClassLoader(LXPReportFragmentArgs::class.java.classLoader)
      val __commentID : String
      // A key that is present but holds null throws IllegalArgumentException instead of
      // defaulting; for example, a bundle with only cardId "c1" yields ("", "c1", false).
      if (bundle.containsKey("commentID")) {
        __commentID = bundle.getString("commentID") ?: throw IllegalArgumentException("Argument \"commentID\" is marked as non-null but was passed a null value.")
      } else {
        __commentID = ""
      }
      val __cardId : String
      if (bundle.containsKey("cardId")) {
        __cardId = bundle.getString("cardId") ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
      } else {
        __cardId = ""
      }
      val __isCommentReport : Boolean
      // getBoolean is reached only when the key exists, so an absent key gives the declared
      // default, false.
      if (bundle.containsKey("isCommentReport")) {
        __isCommentReport = bundle.getBoolean("isCommentReport")
      } else {
        __isCommentReport = false
      }
      return LXPReportFragmentArgs(__commentID, __cardId, __isCommentReport)
    }
  }
}
