/*
 * Applies subscript formatting in the fragment's comment editor on click; throws if the fragment's
 * binding is null.
 */
package unnamed

import android.view.View

internal class CommentSubscriptClickListener(private val fragment: CommentsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding!!.commentEditor.setSubscript()
    }
}
