package unnamed

import android.content.Context
import androidx.fragment.app.Fragment

/** Runs [block] with the fragment's context while it is added (nothing once detached). Written from its caller. */
fun Fragment.runIfAdded(block: (Context) -> Unit) {
    if (isAdded) context?.let(block)
}
