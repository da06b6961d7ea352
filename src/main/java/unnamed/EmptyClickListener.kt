package unnamed

import android.view.View

/**
 * A click listener that does nothing (a disabled button keeps one instead of its action).
 */
class EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
