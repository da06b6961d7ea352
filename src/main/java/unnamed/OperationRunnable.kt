/*
 * Calls owner.a with the stored operation when run, so the call can be posted as a Runnable.
 */
package unnamed

import androidx.fragment.app.c
import androidx.fragment.app.t

class OperationRunnable(
    private val owner: c,
    private val operation: t.c
) : Runnable {
    override fun run() {
        owner.a(operation)
    }
}
