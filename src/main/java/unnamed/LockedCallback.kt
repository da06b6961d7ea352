/*
 * On flash completion, cancels the gate's listener while holding the gate's lock.
 */
package unnamed

class LockedCallback(private val gate: ScreenFlashGate) : FlashCapture.FlashListener {
    override fun onCompleted() {
        synchronized(gate.lock) { gate.cancelListener() }
    }
}
