package unnamed

import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment

/**
 * Function that, depending on [kind], formats a map entry of [target]
 * or toggles the enabled state of a view of the meeting detail screen.
 */
class DispatchingAction(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        // Kind 0 expects an AbstractMap target and a Map.Entry argument. Any other types throw
        // ClassCastException.
        0 -> AbstractMap.b(target as kotlin.collections.AbstractMap<*, *>, p1 as Map.Entry<Any, Any>)
        else -> {
            val isLoading = p1 as Boolean
            // The !! throws if the fragment's binding is null when this runs.
            val meetingDetailBinding = (target as MeetingDetailFragment).binding!!
            meetingDetailBinding.actionButton.isEnabled = isLoading
            Unit
        }
    }
}
