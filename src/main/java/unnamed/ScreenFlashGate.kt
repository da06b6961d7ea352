package unnamed

/**
 * Wraps a screen flash controller and tracks whether a flash is pending, so that
 * [clear] only reaches the [delegate] while a flash is pending. When there is no
 * [delegate], the listener is completed right away.
 */
class ScreenFlashGate(private val delegate: ScreenFlash.FlashController?) : ScreenFlash.FlashController {

    /** Lock to prevent concurrent modification of the [pending] and [listener] fields. */
    private val lock = Any()

    /** Flag to indicate whether a screen flash effect is pending. */
    private var pending = false

    /** Listener of the pending screen flash. */
    private var listener: ScreenFlash.FlashListener? = null

    override fun flash(duration: Long, screenFlashListener: ScreenFlash.FlashListener) {
        synchronized(lock) {
            pending = true
            listener = screenFlashListener
        }
        // With no delegate, the listener is completed immediately and pending stays true.
        delegate?.flash(duration, LockedCallback(this)) ?:
            cancelListener()
    }

    fun reset() {
        synchronized(lock) {
            // Only the first clear after a flash reaches the delegate, because pending is reset in
            // every case.
            if (pending) {
                delegate?.clear()
            }
            pending = false
        }
    }

    /** Completes the pending listener, if any, and forgets it. */
    fun cancelListener() {
        synchronized(lock) {
            // onComplete runs with the lock held, and re-entry from the same thread works because
            // JVM monitors are reentrant.
            listener?.onComplete()
            listener = null
        }
    }

    override fun clear() {
        reset()
    }
}
