/*
 * Holds an atomic counter that starts at zero.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ThreadPoolCounter(executor: SerialExecutor2) {
    val counter = AtomicInteger(0)
}
