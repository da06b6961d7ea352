/*
 * Lazily supplies one value from one of four fragment types, chosen by switchingField. Each branch
 * casts the fragment to the type it expects, so a mismatched pairing throws ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import com.zalnovik.learning.checkIns.topicDetail.DateSelectionBottomFragment
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentBottomSheetFragment

class FragmentValueSupplier3(
    private val fragment: Fragment,
    private val switchingField: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (switchingField) {
            // Reads a stored string keyed by the fragment's subtitle and falls back to the goal
            // resource text when it is blank.
            0 -> {
                        val it = fragment as CheckInGoalFragment
                        val string = (it.filterLazy.value as SecureStorage).getValue(it.subtitleLazy.value as String)
                        return if (string.isBlank()) {
                            it.getString(R.string.res_goal)
                        } else {
                            string
                        }
                    }
            1 -> {
                        return (fragment as DateSelectionBottomFragment).args.value.chooserBean
                    }
            // Returns false when the fragment has no activity, otherwise the isTablet boolean
            // resource.
            2 -> {
                        return (fragment as ObservationAttachmentBottomSheetFragment).getActivity()?.resources?.getBoolean(R.bool.isTablet) ?: false
                    }
            else -> {
                        // Every other switchingField value lands here, and binding!! throws if the
                        // view binding has already been cleared.
                        return (fragment as TopicCommentFragment).binding!!.commentEditorLayout.markdownEditor.markwonInstance
                    }
        }
    }
}
