/*
 * On click, runs setNumbers on owner's comment editor; binding must not be null at that point.
 */
package unnamed

import android.view.View

class NumbersClickListener(val owner: CommentsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.binding!!.commentEditor.setNumbers()
    }

}
