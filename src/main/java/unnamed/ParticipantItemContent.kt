/*
 * Renders one lazy-list item: for the given index it either skips the item, when the change flags
 * and the composer allow it, or draws a ParticipantRow for the user at that position in searchList
 * inside a replace group.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel

import kotlin.Unit

/**
 * Produces individual list items in the share check-in results list.
 * Each item is a ParticipantRow.
 */
class ParticipantItemContent(
    private val searchList: List<CheckInsUserModel>,
    private val viewModel: ShareCheckInViewModel
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        var changedValue = changed
        if ((changed and 6) == 0) {
            changedValue = (if (composer!!.changed(lazyItemScope)) 4 else 2) or changed
        }

        val finalChanged = if ((changed and 48) == 0) {
            changedValue or (if (composer!!.changed(index)) 32 else 16)
        } else changedValue
        // The flags from the caller are first widened with the composer's own checks on the scope
        // and the index, but only for fields the caller left unset.
        if ((finalChanged and 147) == 146 && composer!!.isSkipping()) {
            composer!!.skipToGroupEnd()
        } else {
            val model = searchList[index]
            composer!!.startReplaceGroup(-1018648280)
            ShareCheckInScreens.ParticipantRow(model, viewModel, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
