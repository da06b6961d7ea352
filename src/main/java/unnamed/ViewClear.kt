package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * Resets a view before it is bound again: it is shown again (a list of slots hides the ones it does not
 * fill), an image view drops its picture and any load still pending for it, a text view its text.
 */
fun View.clear() {
    visibility = View.VISIBLE
    when (this) {
        is ImageView -> {
            Glide.with(this).clear(this)
            setImageDrawable(null)
        }
        is TextView -> text = ""
    }
}
