/*
 * Contract for a suspending call that takes a measure scope and a callback and returns a Long.
 */
package unnamed

interface SuspendRunner {
    suspend fun runSuspending(input: MeasureScope2, m: () -> Unit): Long
}
