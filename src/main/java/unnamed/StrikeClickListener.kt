package unnamed

import android.view.View

/** The comment composer's strikethrough button. Written from its caller. */
class StrikeClickListener(private val fragment: CommentsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding!!.commentEditor.setStrikeThrough()
    }
}
