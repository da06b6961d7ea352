/*
 * Function object that accepts every StateValue, returning true regardless of its contents.
 */
package unnamed

public object AlwaysTruePredicate : (StateValue) -> Boolean {
    override fun invoke(saveable: StateValue): Boolean {
        return true
    }
}
