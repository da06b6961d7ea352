/*
 * Builds one of four objects on demand, chosen by kind, after casting owner to the type that kind
 * expects: a LayoutInflater from a view holder's context, a parent fragment, an AttachmentAdapter,
 * or a viewModelFactory.
 */
package unnamed

import android.view.LayoutInflater
import com.zalnovik.learning.lxp.journey.JourneySectionListFragment
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment

class DeferredViewFactory(private val owner: Any, private val kind: Int) : () -> Any {

    /**
     * Any kind other than 0, 1 or 2 takes the last branch, and an owner of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 ->
            LayoutInflater.from((@kotlin.Suppress("UNCHECKED_CAST") (owner as QuestionViewHolder)).itemView.context)
        1 ->
            (@kotlin.Suppress("UNCHECKED_CAST") (owner as CompetencyItemDetailsFragment)).requireParentFragment()
        2 -> run {
            val fragment = @kotlin.Suppress("UNCHECKED_CAST") (owner as GoalAttachmentsFragment)
            AttachmentAdapter(
                fragment.viewModel.hasMoreComments,
                fragment.accentColorLazy.value,
                GoalAttachmentsFragment.AttachmentActionListener(fragment))
        }
        else ->
            (@kotlin.Suppress("UNCHECKED_CAST") (owner as JourneySectionListFragment)).viewModelFactory
    }
}
