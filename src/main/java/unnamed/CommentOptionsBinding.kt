/*
 * Wraps one inflated option row and exposes its icon and label, looked up once when the binding is
 * built; inflate is the only way to get one, since the constructor is private.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of item_goal_comment_option.xml, one option of a goal comment's options sheet. Written from its callers. */
class CommentOptionsBinding private constructor(private val rootView: View) : ViewBinding {
    val optionIcon: ImageView = rootView.findViewById(R.id.optionIcon)
    val optionLabel: TextView = rootView.findViewById(R.id.optionLabel)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with attach false so the binding's root is always the row itself, then adds
         * that row to parent only when attachToParent is true and parent is not null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CommentOptionsBinding =
            CommentOptionsBinding(inflater.inflate(R.layout.item_goal_comment_option, parent, false)).also {
                if (attachToParent) parent?.addView(it.root)
            }
    }
}
