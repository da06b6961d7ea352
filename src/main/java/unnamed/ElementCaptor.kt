package unnamed

import kotlin.jvm.internal.Ref

class ElementCaptor(
    val found: Ref.ObjectRef<ItemState>
) : (ItemState) -> Boolean {

    override fun invoke(item: ItemState): Boolean {
        // Only the first matching item is kept
        if (found.element == null && item.isMatch) {
            found.element = item
        }
        // Always returns true so every item is visited, even after a match.
        return true
    }
}
