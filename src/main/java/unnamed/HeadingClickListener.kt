package unnamed

import android.view.View

/** The comment composer's heading button: the selection becomes a heading of [level]. Written from its caller. */
class HeadingClickListener(private val fragment: CommentsFragment, private val level: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding!!.commentEditor.setHeading(level)
    }
}
