/*
 * A single shared function object that calls release on the Releasable it receives.
 */
package unnamed

object ReleaseLambda : (Releasable) -> Unit {
    override fun invoke(p0: Releasable) {
        p0.release()
    }
}
