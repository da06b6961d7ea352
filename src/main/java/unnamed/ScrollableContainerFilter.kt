package unnamed

import kotlin.jvm.internal.Ref

class ScrollableContainerFilter(private val found: Ref.BooleanRef) : (FocusNode?) -> Boolean {
    // Keeps traversing until a node with the flag set has been found
    override operator fun invoke(it: FocusNode?): Boolean {
        // Once found is true it stays true; a null or non-ToggleNode input fails the cast.
        found.element = found.element || (it as ToggleNode).checked
        return !found.element
    }
}
