package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope

class ClosableManager() {
    // Volatile property to check if closed
    @Volatile
    var closed = false

    // Object to handle synchronization
    val lock = DpSizeFactory()

    // A HashMap to keep keyed Closeable
    val keyedCloseables = LinkedHashMap<String, AutoCloseable>()

    // A HashSet to keep closeable
    val closeables = LinkedHashSet<AutoCloseable>()

    // Constructor with CoroutineScope argument.
    // Add the CoroutineScope as a closeable to the keyedCloseables.
    constructor(viewModelScope: CoroutineScope) : this() {
        // The scope is stored under this fixed key. A later addKeyedCloseable with the same key
        // replaces it and closes the scope.
        addKeyedCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            ViewModelCoroutineScope(viewModelScope.coroutineContext)
        )
    }

    // Constructor with AutoCloseable array argument.
    // Add the array of AutoCloseable to the Set of closeables
    constructor(vararg closeables: AutoCloseable) : this() {
        // The secondary constructors run before the object can be shared, so they add without
        // taking the lock.
        this.closeables.addAll(closeables)
    }

    // Constructor with both CoroutineScope and AutoCloseables array arguments.
    // Calls the constructor that accepts CoroutineScope
    // Then add the remaining AutoCloseable to the closeables set
    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) : this(viewModelScope) {
        this.closeables.addAll(closeables)
    }

    // Function to add closeable.
    // If closed, close immediately. Else add to closeables.
    fun addCloseable(closeable: AutoCloseable) {
        // closed is read without the lock. Once it is set, new closeables are closed at once
        // instead of stored, and a failure surfaces as RuntimeException.
        if (closed) {
            closeWithRuntimeException(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    // Function to add KeyedCloseable.
    // If closed, close immediately. Else add to keyedCloseables.
    fun addKeyedCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeWithRuntimeException(closeable)
            return
        }
        val oldCloseable: AutoCloseable?
        synchronized(lock) { oldCloseable = keyedCloseables.put(key, closeable) }
        closeWithRuntimeException(oldCloseable)
    }

    companion object {
        // Static function to close a closeable and throw exception if any.
        // @param closeable closeable that needs to be closed
        @JvmStatic
        fun closeWithRuntimeException(closeable: AutoCloseable?) {
            // Null is a no-op, which lets callers pass the result of put directly.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    // Exceptions from close are wrapped, with the original kept as the cause, so
                    // callers need not handle checked exceptions.
                    throw RuntimeException(e)
                }
            }
        }
    }
}
