/*
 * Holds the four navigation arguments for the comment actions screen and rebuilds them from a
 * Bundle. fromBundle reads the keys in declaration order. It throws IllegalArgumentException at
 * the first key that is absent, or, for the three strings, present but null. For example, a bundle
 * missing only isReported passes the string checks and fails at the last one.
 */
package unnamed

import android.os.Bundle

import androidx.navigation.NavArgs

data class LxpCommentActionsFragmentArgs(
  val commentId: String,

  val commentMessage: String,

  val commentUserId: String,

  val isReported: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LxpCommentActionsFragmentArgs {
      // The class loader is set before any read so the bundle's contents are resolved with this
      // class's loader.
      bundle.classLoader = LxpCommentActionsFragmentArgs::class.java.classLoader
      val __commentId : String?
      if (bundle.containsKey("commentId")) {
        __commentId = bundle.getString("commentId")
        if (__commentId == null) {
          throw IllegalArgumentException("Argument \"commentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"commentId\" is missing and does not have an android:defaultValue")
      }
      val __commentMessage : String?
      if (bundle.containsKey("commentMessage")) {
        __commentMessage = bundle.getString("commentMessage")
        if (__commentMessage == null) {
          throw IllegalArgumentException("Argument \"commentMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"commentMessage\" is missing and does not have an android:defaultValue")
      }
      val __commentUserId : String?
      if (bundle.containsKey("commentUserId")) {
        __commentUserId = bundle.getString("commentUserId")
        if (__commentUserId == null) {
          throw IllegalArgumentException("Argument \"commentUserId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"commentUserId\" is missing and does not have an android:defaultValue")
      }
      val __isReported : Boolean
      if (bundle.containsKey("isReported")) {
        // No null check is needed here because getBoolean returns a primitive. A value stored
        // under this key with another type reads as false.
        __isReported = bundle.getBoolean("isReported")
      } else {
        throw IllegalArgumentException("Required argument \"isReported\" is missing and does not have an android:defaultValue")
      }
      return LxpCommentActionsFragmentArgs(__commentId, __commentMessage, __commentUserId, __isReported)
    }
  }
}
