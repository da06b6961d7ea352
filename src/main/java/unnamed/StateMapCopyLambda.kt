/*
 * Copies the input's values into a new StateMap, runs block on it and returns it.
 */
package unnamed

class StateMapCopyLambda(val block: suspend (StateMap) -> Unit) : suspend (TypedKeyMap) -> StateMap {
    override suspend fun invoke(it: TypedKeyMap) = StateMap(it.values.toMutableMap(), false).also { state ->
        block(state)
    }
}
