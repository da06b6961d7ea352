/*
 * Returns, for kind 0, a DurationFilterOptionsDialogFragment's viewModelFactory, and for any other
 * kind an Int color.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.observationNotes.utils.DurationFilterOptionsDialogFragment

class FactoryOrTopicCommentColorSupplier(
    private val fragment: androidx.fragment.app.Fragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> (fragment as DurationFilterOptionsDialogFragment).viewModelFactory
            else -> {
                // Takes the first non-null of the cached color, the editor's color, then
                // color_primary; the TopicCommentFragment cast runs only when the cache gives
                // null.
                val themeColor = ThemeColorCache.colors?.first?.toInt()
                    ?: (fragment as TopicCommentFragment).collaborativeEditorLazy.value?.first?.toInt()
                    ?: (fragment as TopicCommentFragment).requireContext().getColor(R.color.color_primary)
                themeColor
            }
        }
}
