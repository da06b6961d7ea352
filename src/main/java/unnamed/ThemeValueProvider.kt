/*
 * Returns one value read from the held fragment, chosen by kind. Each kind casts the fragment to a
 * different type, so a mismatched fragment and kind throws ClassCastException.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import com.zalnovik.learning.observationChecklist.observationNotes.utils.DurationFilterOptionsDialogFragment

class ThemeValueProvider(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Any? {

    // The kind selects which fragment the value is read from.
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The selected state gets the first color of the pair and the unselected state
                // gets black; the Int cast throws if that value isn't an Int.
                val color = (fragment as DurationFilterOptionsDialogFragment).colors.value.first as Int
                return ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf(-android.R.attr.state_selected)
                    ),
                    intArrayOf(color, Color.BLACK)
                )
            }
            1 -> return (fragment as ObservationAttachmentsFragment).viewModelFactory
            // Null arguments give false, and getBoolean also returns false when the key is absent.
            2 -> return (fragment as SearchListFragment).arguments?.getBoolean("isInTranscript") ?: false
            else -> {
                // Any kind other than 0, 1 or 2 lands here; the theme is null when the fragment
                // has no context.
                val frag = fragment as TopicDetailFragment
                return frag.resources.getColor(R.color.color_primary, frag.context?.theme)
            }
        }
    }
}
