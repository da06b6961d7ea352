/*
 * Left-aligns the fragment's comment editor on click and throws if the binding is null.
 */
package unnamed

import android.view.View

internal class AlignLeftClickListener(val fragment: CommentsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.fragment.binding!!.commentEditor.setAlignLeft()
    }
}
