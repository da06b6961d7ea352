package unnamed

import android.view.View

class BulletsClickListener(
    val owner: CommentsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val binding: CommentEditorBinding? = owner.binding
        // The binding must still be set when clicked; a null binding throws here.
        binding!!.commentEditor.setBullets()
    }
}
