/*
 * Predicate that is true when a value is not equal to the node's current state value.
 */
package unnamed

class NotEqualToValuePredicate(val stateFlow: ObservableNode<Any?>) : (Any?) -> Boolean {

    override fun invoke(value: Any?): Boolean = value != stateFlow.state.value
}
