/*
 * One Function1 class whose behavior is chosen by mode. Mode 0 passes a picked-file list to the
 * attachment bottom sheet's upload and returns Unit; every other mode maps a list index to a
 * recently-searched entry's id.
 */
package unnamed

import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchHistoryBean
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentBottomSheetFragment

class DispatchLambda(
    private val target: Any,
    private val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                (target as ObservationAttachmentBottomSheetFragment).uploadAttachments(p1 as List<PickedFile>)
                return Unit
            }

            else -> {
                val index = p1 as Int
                // Falls back to the index itself when the entry's id is null; for example, index 2
                // with a null id returns 2.
                return ((target as List<*>)[index] as LxpGlobalSearchHistoryBean.RecentlySearched).id ?: index
            }
        }
    }
}
