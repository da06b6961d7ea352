package unnamed

import android.view.View

/** The comment composer's quote button. Written from its caller. */
class QuoteClickListener(private val fragment: CommentsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding!!.commentEditor.setBlockquote()
    }
}
