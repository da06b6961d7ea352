/*
 * A supplier whose kind selects the fragment type to cast to and the value to return. Kind 0 gives
 * the main view model's storage, kinds 1 and 2 give the fragment's view model factory, and any
 * other kind gives a CheckInTopicDetailViewModel. A fragment that does not match its kind fails
 * with ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentBottomSheetFragment
import com.zalnovik.learning.transcript.transcriptMetrics.DueSoonFragment

class TopicCommentViewModelProvider(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Reading mainViewModelLazy.value creates the view model on the first call and
                // reuses it afterwards.
                val f = fragment as CheckInGoalFragment
                (f.mainViewModelLazy.value as MainActivityViewModel).storage
            }

            1 -> {
                val f = fragment as DueSoonFragment
                f.viewModelFactory
            }

            2 -> {
                val f = fragment as ObservationAttachmentBottomSheetFragment
                f.viewModelFactory
            }

            else -> {
                val f = fragment as TopicCommentFragment
                // Owned by the parent fragment, so sibling fragments share one CheckInTopicDetailViewModel;
                // throws if this fragment has no parent.
                val owner = f.requireParentFragment()
                val factory = f.viewModelFactory
                // Returns the view model already held by the parent, or creates one with the
                // factory if none exists.
                ViewModelProvider(owner, factory)[CheckInTopicDetailViewModel::class.java]
            }
        }
    }
}
