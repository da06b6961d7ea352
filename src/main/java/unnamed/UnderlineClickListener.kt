/*
 * On each click, underlines text in the comment editor; the fragment's binding must be non-null
 * then.
 */
package unnamed

import android.view.View

class UnderlineClickListener(private val owner: CommentsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.binding!!.commentEditor.setUnderline()
    }
}
