/*
 * Calls whatever function the state currently holds and returns its result.
 */
package unnamed

class LazyValueGetter(
    private val stateRef: MutableState<() -> ItemList>):() -> ItemList {
    override fun invoke(): ItemList {
        return stateRef.value.invoke()
    }
}
