/*
 * Adapts an interval-based item source to an ItemList for Compose. keyMapper turns keys into
 * indexes and supplies keys first, and itemsSource is the fallback. renderItem runs inside a
 * restart group. It skips when nothing it reads changed, and otherwise hands the item to
 * PinnableItems under scope's pinned items. It also registers itself to re-run on recomposition.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

class ListItemProvider(
    private val scope: CarouselItemState,
    private val itemsSource: ItemsSource,
    private val keyMapper: IndexedItemProvider,
) : ItemList {

    override fun getItemCount(): Int {
        // Returns the number of intervals in the source.
        return itemsSource.intervals().size
    }

    override fun getIndexOf(key: Any): Int {
        return keyMapper.getIndex(key)
    }

    override fun renderItem(index: Int, key: Any, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1201380429)
        // Each argument sets one of two bits: index 4 when changed or 2 when not, key 32 or 16,
        // and this 256 or 128.
        val dirty = (if (restartComposer.changedInt(index)) 4 else 2) or changed or
            (if (restartComposer.changedInstance(key)) 32 else 16) or
            (if (restartComposer.changed(this)) 256 else 128)
        // Skip when neither the index, the key nor this provider changed
        if ((dirty and 0x93) == 146 && restartComposer.isSkipping()) {
            restartComposer.skipToGroupEnd()
        } else {
            // The last argument moves the key bits down to the first slot and the index bits up to
            // the second. Take an index that changed, with key and this unchanged: dirty is 148,
            // which gives 2 | 0xc00 | 32 = 0xc22.
            PinnableItems.pinnableItem(
                key,
                index,
                scope.pinnedItems,
                composableLambda(restartComposer, 1142237095, true, { itemComposer: Composer, itemChanged: Int ->
                    if ((itemChanged and 3) == 2 && itemComposer.skipping) {
                        itemComposer.skipToGroupEnd()
                    } else {
                        // intervalFor finds the interval that holds the global index, and content
                        // gets an index relative to it. For an interval that starts at 10, index
                        // 12 becomes 2.
                        itemsSource.intervalList.intervalFor(index).run {
                            val content = value as ItemInterval
                            content.itemContent.invoke(ItemScopeImpl.INSTANCE, index - startIndex, itemComposer, 0)
                        }
                    }
                    Unit
                }),
                restartComposer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70),
            )
        }
        val restartScope = restartComposer.endRestartGroup()
        if (restartScope != null) {
            // On recomposition this block calls renderItem again with the same index and key and a
            // fresh composer.
            restartScope.updateBlock = { nextComposer: Composer, _: Int ->
                renderItem(index, key, nextComposer, ChangedFlags.update(1))
                Unit
            }
        }
    }

    override fun getItemKey(index: Int): Any {

        // A key from keyMapper takes priority, and the source's own key is used only when that is
        // null.
        return keyMapper.getKey(index) ?: itemsSource.getKey(index)
    }



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemProvider) return false

        // Equality ignores scope and keyMapper. Two providers over equal sources therefore count
        // as unchanged in changed(this) above.
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }
}
