/*
 * Lazy value bound to a fragment's view lifecycle. The first read runs initializer, stores the
 * result and registers itself as an observer. onDestroy clears the value and unregisters, so a
 * later read runs initializer again.
 */
package unnamed

import androidx.fragment.app.f
import java.io.Serializable

class FragmentViewLazy<T>(
    val owner: f,
    val initializer: () -> T,
) : Lazy<T>, Serializable, ComponentLifecycleObserver {
    /**
     * Uninitialized.VALUE marks the empty state, and identity checks keep a null result distinct
     * from not initialized.
     */
    var _value: Any? = Uninitialized.VALUE

    val viewLifecycleOwner: ComponentLifecycleOwner
        get() = owner.viewLifecycleOwner

    override val value: T
        get() {
            if (_value === Uninitialized.VALUE) {
                val initialized = initializer()
                // The initializer has already run at this point, so with a destroyed lifecycle its
                // result is thrown away and the read fails.
                if (viewLifecycleOwner.lifecycle.currentState == ComponentLifecycle.State.DESTROYED) {
                    throw IllegalStateException("Initialization failed because lifecycle has been destroyed!")
                }
                _value = initialized
                viewLifecycleOwner.lifecycle.addObserver(this)
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized.VALUE

    override fun onDestroy(owner: ComponentLifecycleOwner) {
        _value = Uninitialized.VALUE
        viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
