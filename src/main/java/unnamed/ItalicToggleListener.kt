/*
 * Click listener that applies italic formatting in the owner fragment's comment editor.
 */
package unnamed

import android.view.View

class ItalicToggleListener(val owner: CommentsFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        owner.binding!!.commentEditor.setItalic()
    }
}
