/*
 * Single-argument callback whose behaviour is chosen by kind. It casts target and argument to the
 * types that case expects.
 */
package unnamed

import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchHistoryBean
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentBottomSheetFragment

class MultiCaseFunction1(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (target as ObservationAttachmentBottomSheetFragment).showUploadError(p1 as List<PickedFile>)
                return Unit
            }
            1 -> {
                // For a list index, returns the id of that recently opened item, or the index
                // itself when the id is null. The index must be within the list.
                val it = p1 as Int
                val item = (target as List<LxpGlobalSearchHistoryBean.RecentlyOpened>).get(it)
                return item.id ?: it
            }
            else -> {
                // The float position is truncated toward zero before seeking, so 12.9 seeks to 12.
                val currentTime = p1 as Float
                (target as VideoPlayerViewModel).seekTo(currentTime.toLong())
                return Unit
            }
        }
    }
}
