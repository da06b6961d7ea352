/*
 * Runnable that, when run, calls the operation's c with the controller, checking FragmentManager
 * verbose logging first.
 */
package unnamed

import android.util.Log

import java.util.Objects

class OperationRunnable2(val operation: androidx.fragment.app.t.c, val controller: androidx.fragment.app.c.g) : Runnable {
    override public fun run() {
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(operation)
        }
        this.operation.c(this.controller)
    }
}
