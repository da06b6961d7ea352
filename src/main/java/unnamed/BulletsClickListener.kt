package unnamed

import android.view.View
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class BulletsClickListener(
    val owner: CommentsFragment?
) : View.OnClickListener {

    /** The goal form's bullets button (the goal form's version of this listener, joined here). */
    private var fragment: CreateUpdateGoalFragment? = null

    constructor(fragment: CreateUpdateGoalFragment) : this(null) { this.fragment = fragment }

    override fun onClick(view: View) {
        /**
         * Throws if the fragment's binding is null, for example after its view is gone.
         */
        fragment?.let { fragment -> return fragment.binding!!.run { richTextEditor.setBullets() } }
        val binding: CommentEditorBinding? = owner!!.binding
        // The binding must still be set when clicked; a null binding throws here.
        binding!!.commentEditor.setBullets()
    }
}
