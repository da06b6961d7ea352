/*
 * Holds an atomically replaceable slot that pairs a TextInputMode with its job, plus a mutex; the
 * slot starts as null.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReference

class JobStateHolder {

    val current: AtomicReference<Slot?> = AtomicReference(null)

    val lock: Mutex = Mutex()

    class Slot(val state: TextInputMode, val job: Job)
}
