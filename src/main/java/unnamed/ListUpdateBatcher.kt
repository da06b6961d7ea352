/*
 * Passes diff callbacks on to a ListUpdateCallback and shifts each position by the current leading
 * placeholder count. Inserts and removals at either edge of the loaded items first become changes
 * to or from placeholders. oldListStart and oldListEnd hold the current leading and trailing
 * placeholder counts, and runningPosition holds the current item count. These are updated as each
 * event arrives, so events must be delivered in the order the diff produces them. Two flags make
 * sure each edge converts placeholders in only one direction per batch.
 */
package unnamed

import androidx.recyclerview.widget.ListUpdateCallback
import kotlin.math.min

class ListUpdateBatcher<T>(
    val oldList: PendingList<T>,
    val newList: NewListSnapshot,
    val callback: ListUpdateCallback
) : ListChangeCallback {
    /**
     * Starts at the old leading placeholder count and changes as leading placeholders become items
     * or items become placeholders.
     */
    var oldListStart = oldList.leadingPlaceholderCount()
    /**
     * Starts at the old trailing placeholder count.
     */
    var oldListEnd = oldList.trailingPlaceholderCount()
    /**
     * The loaded item count as events arrive. A position at or past it counts as the end of the
     * list.
     */
    var runningPosition = oldList.itemCount()
    /**
     * Both flags start at 1. insertedFromPlaceholder becomes 3 after leading placeholders turn
     * into items and 2 after items turn into leading placeholders. removedToPlaceholder becomes 3
     * after trailing placeholders turn into items and 2 after trailing items turn into
     * placeholders.
     */
    var insertedFromPlaceholder = 1
    var removedToPlaceholder = 1

    /**
     * Moves only shift by the leading placeholder count. They change neither runningPosition nor
     * the placeholder counts.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val offset = oldListStart
        callback.onMoved(fromPosition + offset, toPosition + offset)
    }

    override fun onInserted(position: Int, count: Int) {
        // Goes to the start-or-middle branch unless the insert is at the end. Once trailing items
        // have been turned into placeholders, inserts no longer go to the end branch.
        if (position < runningPosition || removedToPlaceholder == 2) {
            // A plain shifted insert, unless the insert is at position 0 and items have not yet
            // been turned into leading placeholders.
            if (position > 0 || insertedFromPlaceholder == 2) {
                callback.onInserted(position + oldListStart, count)
            } else {
                // Inserting at the start turns leading placeholders into items first
                val convertFromPlaceholder = min(count, oldListStart)
                if (convertFromPlaceholder > 0) {
                    insertedFromPlaceholder = 3
                    // Example: oldListStart 5, insert 7 at 0. Five placeholders change at 0,
                    // oldListStart becomes 0, and 2 items are inserted at 0. With 3 instead, the
                    // change is at 2 and nothing is inserted.
                    callback.onChanged(
                        0 - convertFromPlaceholder + oldListStart,
                        convertFromPlaceholder,
                        PlaceholderMoveType.PLACEHOLDER_TO_ITEM
                    )
                    oldListStart -= convertFromPlaceholder
                }
                val itemsToInsert = count - convertFromPlaceholder
                if (itemsToInsert > 0) {
                    callback.onInserted(oldListStart, itemsToInsert)
                }
            }
        } else {
            // Inserting at the end turns trailing placeholders into items first
            val convertFromPlaceholder = min(count, oldListEnd)
            // Example: runningPosition 10, oldListStart 2, oldListEnd 4, insert 6 at 10. This
            // changes 4 at 12, oldListEnd becomes 0, and 2 items are inserted at 16.
            if (convertFromPlaceholder > 0) {
                removedToPlaceholder = 3
                callback.onChanged(
                    oldListStart + position,
                    convertFromPlaceholder,
                    PlaceholderMoveType.PLACEHOLDER_TO_ITEM
                )
                oldListEnd -= convertFromPlaceholder
            }
            val itemsToInsert = count - convertFromPlaceholder
            if (itemsToInsert > 0) {
                callback.onInserted(
                    position + convertFromPlaceholder + oldListStart,
                    itemsToInsert
                )
            }
        }
        // Counts every inserted item, including those that replaced placeholders.
        runningPosition += count
    }

    override fun onRemoved(position: Int, count: Int) {
        // A removal that ends before the last item is handled at the start or middle. So is any
        // removal after trailing placeholders became items.
        if (position + count < runningPosition || removedToPlaceholder == 3) {
            if (position > 0 || insertedFromPlaceholder == 3) {
                callback.onRemoved(position + oldListStart, count)
            } else {
                // Removing at the start keeps up to the new leading placeholder count as placeholders
                val toPlaceholder = min(newList.leadingCount - oldListStart, count).coerceAtLeast(0)
                // Example: oldListStart 2, new leadingCount 4, remove 3 at 0. toPlaceholder is 2,
                // so 1 item is removed at 2, then 2 items change to placeholders at 2 and
                // oldListStart becomes 4.
                val itemsToRemove = count - toPlaceholder
                if (itemsToRemove > 0) {
                    callback.onRemoved(oldListStart, itemsToRemove)
                }
                if (toPlaceholder > 0) {
                    insertedFromPlaceholder = 2
                    callback.onChanged(
                        oldListStart,
                        toPlaceholder,
                        PlaceholderMoveType.ITEM_TO_PLACEHOLDER
                    )
                    oldListStart += toPlaceholder
                }
            }
        } else {
            // Removing at the end keeps up to the new trailing placeholder count as placeholders
            val toPlaceholder = min(newList.trailingCount - oldListEnd, count).coerceAtLeast(0)
            val itemsToRemove = count - toPlaceholder
            // The change is sent before the removal, so the removal is shifted past the items that
            // became placeholders. Example: runningPosition 10, oldListStart 2, oldListEnd 1, new
            // trailingCount 3, remove 3 at 7. This changes 2 at 9, then removes 1 at 11.
            if (toPlaceholder > 0) {
                removedToPlaceholder = 2
                callback.onChanged(
                    oldListStart + position,
                    toPlaceholder,
                    PlaceholderMoveType.ITEM_TO_PLACEHOLDER
                )
                oldListEnd += toPlaceholder
            }
            if (itemsToRemove > 0) {
                callback.onRemoved(
                    position + toPlaceholder + oldListStart,
                    itemsToRemove
                )
            }
        }
        runningPosition -= count
    }

    /**
     * Content changes pass the payload through unchanged, shifted only by the leading placeholder
     * count.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        callback.onChanged(position + oldListStart, count, payload)
    }

}
