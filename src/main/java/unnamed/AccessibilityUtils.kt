/*
 * Adjusts how views are exposed to accessibility services and keyboard navigation. Some functions
 * attach an accessibility delegate, others launch coroutines defined elsewhere, and the object
 * gives static-method callers access to two of them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only AppBarLayout and Toolbar receivers change; any other ViewGroup is left as is. Both stop
 * being keyboard navigation clusters and stop blocking focus in touch mode.
 */
fun ViewGroup.disableFocusClusters() {
    if(this is AppBarLayout){
        setKeyboardNavigationCluster(false)
        setTouchscreenBlocksFocus(false)
    }
    if(this is Toolbar){
        setKeyboardNavigationCluster(false)
        setTouchscreenBlocksFocus(false)
    }
}

fun View.refreshAccessibility() {
    // Each call creates a fresh scope on Dispatchers.Default, so the launched work is not tied to
    // or cancelled with the view's lifecycle.
    CoroutineScope(Dispatchers.Default).launch(block = RefreshAccessibilityCoroutine(this, this))
}

fun View.announceText(announceString: String) {
    CoroutineScope(Dispatchers.Default).launch(block = AnnounceTextCoroutine(this, announceString))
}

fun View.setHeading() {
    // Setting a delegate replaces any delegate already on the view, so setHeading and
    // setButtonRole overwrite each other if both are applied.
    ViewCompat.setAccessibilityDelegate(this,object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setHeading(true)
        }
    })
}

fun View.setButtonRole() {
    ViewCompat.setAccessibilityDelegate(this,ButtonRoleDelegate())
}

/** The detail screens' accessibility marks on their texts (the event's and session's headers). */
object AccessibilityUtils {
    /** The title is read out as a heading. */
    @JvmStatic
    fun markAsHeading(view: View) = view.setHeading()

    /** The text is read out on its own (the description's first line). */
    @JvmStatic
    fun applyTextAccessibility(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
