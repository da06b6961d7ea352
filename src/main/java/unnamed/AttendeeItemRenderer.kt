/*
 * Draws one attendee card for a lazy list slot: it finds the attendee at the slot index in the
 * paged items, checks whether its id is among the selected ids, and passes it to
 * AttendeeComposables.AttendeeCard with the selectable flag, change callback and image loader.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.zalnovik.learning.models.lxp.attendeesModel.AttendeeUIModel

/**
 * Lambda wrapping [AttendeeComposables.AttendeeCard].
 * Renders the attendee at the given index of the paged [items].
 */
class AttendeeItemRenderer(
    private val items: qA1<AttendeeUIModel>,
    private val isSelectable: Boolean,
    private val selectedIds: List<String>,
    private val onChanged: (String, Boolean) -> Unit,
    private val callbacks: CoilImageLoader,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        idx: Int,
        composer: Composer,
        `$changed`: Int,
    ) {
        // When neither the 32 nor the 16 bit is set in the incoming flags, one of them is added
        // based on whether idx changed. For example, $changed 0 gives dirty 16 or 32, and neither
        // value masks to 144, so the card is drawn.
        val dirty = if ((`$changed` and 0x30) == 0) `$changed` or (if (composer.changed(idx)) 32 else 16) else `$changed`
        // Skip when the index is unchanged and the composer allows skipping
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // If the lookup yields null, nothing is drawn for this index.
            val item = items.a(idx) ?: return
            val isSelected = selectedIds.contains(item.id)
            AttendeeComposables.AttendeeCard(
                item,
                isSelectable,
                isSelected,
                onChanged,
                callbacks,
                composer,
                0
            )
        }
    }
}
