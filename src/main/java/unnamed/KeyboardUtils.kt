/*
 * Reports whether the IME inset is visible on the activity's content view. It returns false when
 * that view or its root insets are unavailable, such as before the view is attached.
 */
package unnamed

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Whether the soft keyboard is shown over [activity]'s content. */
object KeyboardUtils {
    @JvmStatic
    fun isKeyboardOpen(activity: Activity): Boolean {
        val content = activity.findViewById<android.view.View>(android.R.id.content) ?: return false
        return ViewCompat.getRootWindowInsets(content)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}

/**
 * The extension form lets Kotlin callers write activity.isKeyboardVisible().
 */
fun Activity.isKeyboardVisible(): Boolean = KeyboardUtils.isKeyboardOpen(this)
