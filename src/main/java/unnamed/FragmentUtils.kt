package unnamed

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.google.android.material.snackbar.Snackbar

object FragmentUtils {

  /**
   * This shows a snackbar with the passed in view and the passed in id
   * @param view The view to show snackbar on
   * @param id The string resource id of what you want the text of the snackbar to be.
   */
  @JvmStatic
  fun Fragment.showSnackbarRes(view: View, id: Int) {
    // getText keeps any styling that the string resource carries.
    Snackbar.make(view, view.resources.getText(id), Snackbar.LENGTH_SHORT).show()
  }

  /**
   * This shows a snackbar with the passed in view and the passed in text
   * @param view The view to show snackbar on
   * @param text The string text that you want to show
   */
  @JvmStatic
  fun Fragment.showSnackbar(view: View, text: String) {
    Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
  }

  /**
   * This shows a Toast with the passed in text
   * @param text The string text that you want to show
   * @param duration Toast.LENGTH_LONG or Toast.LENGTH_SHORT
   */
  @JvmStatic
  fun Fragment.showToast(duration: Int, text: String) {
    // requireContext throws IllegalStateException when the fragment is not attached.
    Toast.makeText(this.requireContext(), text, duration).show()
  }

  /**
   * This shows a Toast with the passed in id
   * @param id The integer resource id of what you want the text of the toast to be.
   */
  @JvmStatic
  fun Fragment.showToastRes(id: Int) {
    Toast.makeText(this.requireContext(), id, Toast.LENGTH_SHORT).show()
  }

  /**
   * Clients should call this method to validate that the device has an active network connection or not.
   * If no connection is available then a snackbar is displayed.
   */
  @JvmStatic
  fun Fragment.checkNetworkOrSnackbar(view: View): Boolean {
    // A detached fragment has no context, so it is treated as offline and the snackbar is still
    // shown.
    context?.let { context ->
      if (isNetworkAvailable(context))
        return true
    }

    showSnackbarRes(view, R.string.network_connection_lost)
    return false
  }

  /**
   * Clients should call this method to validate that the device has an active network connection or not.
   * If no connection is available then a toast is displayed.
   */
  @JvmStatic
  fun Fragment.checkNetworkOrToast(): Boolean {
    // Without a context this falls through to showToastRes, whose requireContext throws on a
    // detached fragment, so callers must be attached.
    context?.let { context ->
      if (isNetworkAvailable(context))
        return true
    }
    showToastRes(R.string.you_re_currently_offline)
    return false
  }

  @JvmStatic
  fun Fragment.isActivityFinished(): Boolean {
    val activity = activity
    // True only when the activity is both finishing and already destroyed. A null activity gives
    // false.
    return (null != activity && activity.isFinishing && activity.isDestroyed)
  }

  /**
   * Whether [fragment] is shown inside another screen (a child of a fragment other than the nav host), where the
   * host's toolbar carries the menu.
   */
  @JvmStatic
  fun isEmbedded(fragment: Fragment): Boolean =
    fragment.parentFragment != null && fragment.parentFragment !is androidx.navigation.fragment.NavHostFragment

  @JvmStatic
  fun Fragment.isFragmentActive(): Boolean {
    val activity = activity
    // Active means added, with an activity that is neither finishing nor destroyed.
    return (null != activity && isAdded && (!activity.isFinishing) && !activity.isDestroyed)
  }
}
