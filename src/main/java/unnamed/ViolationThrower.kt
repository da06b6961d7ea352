/*
 * A Runnable that throws the given violation each time it runs.
 */
package unnamed

class ViolationThrower(
    name: String,
    private val violation: Violation,
) : Runnable {
    override fun run() {
        throw violation
    }
}
