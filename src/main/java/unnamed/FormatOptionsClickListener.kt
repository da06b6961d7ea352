package unnamed

import android.view.View

/**
 * The comment composer's last toolbar button: it clears the formats of the text and the toolbar
 * (CommentsFragment.clearFormatButtons). Written from its caller.
 */
class FormatOptionsClickListener(private val fragment: CommentsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.clearFormatButtons()
    }
}
