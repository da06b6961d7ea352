/*
 * Hands resource tracking to a ClosableManager chosen by constructor overload, so registered
 * closeables, plain or keyed, are closed when clear runs. Registering and keyed lookup both go
 * through the manager and its lock. clear sets the closed flag before taking the lock, closes the
 * keyed entries and then the unkeyed ones, and empties the unkeyed list. It calls onCleared
 * afterwards even when nothing was closed.
 */
package unnamed

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope

abstract class CloseableViewModel {
    private val impl: ClosableManager?

    constructor() {
        impl = ClosableManager()
    }

    constructor(viewModelScope: CoroutineScope) {
        impl = ClosableManager(viewModelScope)
    }

    constructor(vararg closeables: AutoCloseable) {
        impl = ClosableManager(*closeables)
    }

    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
        impl = ClosableManager(viewModelScope, *closeables)
    }

    @Deprecated(message = "Replaced by `AutoCloseable` overload.", level = DeprecationLevel.HIDDEN)
    constructor(vararg closeables: Closeable) {
        impl = ClosableManager(*closeables)
    }

    open fun addCloseable(closeable: AutoCloseable) {
        impl?.addCloseable(closeable)
    }

    @Deprecated(message = "Replaced by `AutoCloseable` overload.", level = DeprecationLevel.HIDDEN)
    open fun addCloseable(closeable: Closeable) {
        impl?.addCloseable(closeable)
    }

    fun addCloseable(key: String, closeable: AutoCloseable) {
        impl?.addKeyedCloseable(key, closeable)
    }

    /**
     * Called at the end of [clear], after the registered closeables have been closed.
     */
    open fun onCleared() {
    }

    internal fun clear() {
        // If the manager is null or already closed, the closing is skipped, so a second clear
        // closes nothing again but still reaches onCleared.
        if (impl?.closed == false) {
            impl.closed = true
            synchronized(impl.lock) {
                for (value in impl.keyedCloseables.values) {
                    ClosableManager.closeWithRuntimeException(value)
                }
                for (closeable in impl.closeables) {
                    ClosableManager.closeWithRuntimeException(closeable)
                }
                impl.closeables.clear()
            }
        }
        onCleared()
    }

    fun <T : AutoCloseable> getCloseable(key: String): T? {
        return impl?.let {
            // This read takes the same lock that clear holds. The cast to T is unchecked, so a
            // wrong T fails only where the result is used.
            synchronized(it.lock) {
                (it.keyedCloseables[key] as T?)
            }
        }
    }
}
