/*
 * Writes each received list of bounds into the state, or does nothing when the state is null.
 */
package unnamed

class ListValueSetter(private val state: MutableState3<List<BoundsRect>>?) : (List<BoundsRect>) -> Unit {
    override fun invoke(it: List<BoundsRect>) {
        state?.value = it
    }
}
