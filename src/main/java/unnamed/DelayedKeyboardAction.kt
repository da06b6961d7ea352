/*
 * Runs one of three deferred actions chosen by kind, casting target to the type that branch needs.
 * Kind 0 focuses an EditTopicDetailFragment's editor and hides the keyboard for it. Kind 1 cancels
 * a ScheduledFuture, allowing interruption. Any other kind shows the soft keyboard for a View.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import java.util.concurrent.ScheduledFuture

class DelayedKeyboardAction(val target: Any?, kind: Int) : Runnable {
    val kind: Int
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as EditTopicDetailFragment
                val binding = fragment.binding!!
                binding.editor.requestFocus()
                // getActivity returns null once the fragment is detached, and then the keyboard
                // call is skipped.
                val activity = fragment.getActivity()
                if (activity != null) {
                    KeyboardHider.hideKeyboard(
                        activity,
                        fragment.binding!!.editor
                    )
                }
            }
            1 -> {
                (target as ScheduledFuture<*>).cancel(true)
            }
            else -> {
                val view = target as View
                view.context.getSystemService(InputMethodManager::class.java).showSoftInput(view, 1)
            }
        }
    }

    init {
        this.kind = kind
    }
}
