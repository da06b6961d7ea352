/*
 * Sets the given Boolean state to true when run; the scope is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SetFlagCoroutine(
    @JvmField val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = true
    }
}
