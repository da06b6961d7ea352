package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Shows one request at a time; later callers wait on the mutex until the current one is answered.
class SingleFlightLock {
  private val mutex = Mutex()
  private val state = ObservableStates.create<Toast2?>(null)
  fun getState(): Toast2? = state.value

  /**
   * Shows a message with the given duration and waits for its result.
   */
  suspend fun show(
    message: String,
    duration: ToastDuration = ToastDuration.Short
  ): SearchResult {
    return enqueue(RequestKey(message, duration))
  }

  /**
   * Enqueues any request with single-flight semantics.
   * If a request is currently showing, waits for the mutex before showing the new one.
   * The shown request is cleared once it is answered or cancelled.
   */
  suspend fun enqueue(request: ItemInfo3): SearchResult {
    // Holding the mutex across the suspension is what serializes requests: a second caller waits
    // here until the current continuation resumes or is cancelled.
    mutex.withLock {
      try {
        return suspendCancellableCoroutine { cont ->
          state.value = PendingRequest(request, cont)
        }
      } finally {
        // Runs on resume and on cancellation alike, so the state never keeps a request whose
        // caller has stopped waiting.
        state.value = null
      }
    }
  }

  class PendingRequest(
    override val request: ItemInfo3,
    val continuation: CancellableContinuation<SearchResult>
  ) : Toast2 {
    /**
     * Only the first of accept or dismiss resumes the caller; later calls, or calls after
     * cancellation, are ignored.
     */
    override fun accept() {
      if (continuation.isActive) {
        continuation.resume(SearchResult.ActionPerformed)
      }
    }

    override fun dismiss() {
      if (continuation.isActive) {
        continuation.resume(SearchResult.Dismissed)
      }
    }

    /**
     * Equality includes the continuation, so equal keys from two different callers never compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other.javaClass) return false
      other as PendingRequest
      if (request != other.request) return false
      if (continuation != other.continuation) return false
      return true
    }

    override fun hashCode(): Int = request.hashCode() * 31 + continuation.hashCode()
  }

  class RequestKey(
    override val name: String,
    override val settings: ToastDuration
  ) : ItemInfo3 {
    override val description: String? get() = null
    override val isEnabled: Boolean get() = false

    /**
     * Equality compares only message and duration, because description and the enabled flag are
     * constant.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other.javaClass) return false
      other as RequestKey
      if (name != other.name) return false
      return settings == other.settings
    }

    // Hash covers the message, the always-null description, the always-false flag and the duration.
    override fun hashCode(): Int = (name.hashCode() * 961 + false.hashCode()) * 31 + settings.hashCode()
  }
}
