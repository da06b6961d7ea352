/*
 * Combines a value registry with a delegated SaveableStateHolder. Registry calls go to a
 * ValueRegistry seeded with the given values. Provider and removeState calls are forwarded to the
 * holder stored in holderState, which must be set before either is used.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf

class SaveableStateRegistryWrapper(
    keyedRegistry: KeyedRegistry?,
    values: Map<String, List<Any?>>
) : KeyedRegistry, SaveableStateHolder {

    /**
     * A value can be saved if the parent registry accepts it. With no parent, every value is
     * accepted.
     */
    private val registry = ValueRegistry(values) { keyedRegistry?.isRegistered(it) ?: true }
    private val holderState = mutableStateOf<SaveableStateHolder?>(null)
    private val registeredKeys = LinkedHashSet<Any?>()

    override fun isRegistered(value: Any): Boolean = registry.isRegistered(value)
    override fun lookup(key: String): Any? = registry.lookup(key)
    override fun register(key: String, valueProvider: () -> Any?) = registry.register(key, valueProvider)

    @Composable
    override fun SaveableStateProvider(key: Any?, content: @Composable () -> Unit) {
        // Throws IllegalArgumentException with "null wrappedHolder" while no holder is set.
        with(requireNotNull(holderState.value) { "null wrappedHolder" }) {
            SaveableStateProvider(key, content)
        }
        // Keep track of the keys that are no longer composed
        DisposableEffect(key) {
            registeredKeys.remove(key)
            onDispose {
                registeredKeys.add(key)
            }
        }
    }

    override fun removeState(key: Any) {
        with(requireNotNull(holderState.value) { "null wrappedHolder" }) {
            removeState(key)
        }
    }
}
