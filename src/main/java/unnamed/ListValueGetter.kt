/*
 * Returns the list currently held by valueState, or null when valueState itself is null.
 */
package unnamed

class ListValueGetter(
    val valueState: MutableState3<List<BoundsRect>>?
) : () -> List<BoundsRect>? {
    override fun invoke(): List<BoundsRect>? {
        return valueState?.value
    }
}
