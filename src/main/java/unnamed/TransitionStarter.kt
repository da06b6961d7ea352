/*
 * A Runnable that, when run, passes one field from each of two operations and two fields of the
 * host to the shared element helper's configure call.
 */
package unnamed

class TransitionStarter(
    private val fromOperation: androidx.fragment.app.t.c,
    private val toOperation: androidx.fragment.app.t.c,
    private val transitionHost: androidx.fragment.app.c.g,
) : Runnable {
    override fun run() {
        with(transitionHost) {
            SharedElementHelper.configureSharedElements(
                fromOperation.c_3,
                toOperation.c_3,
                o,
                n,
            )
        }
    }
}
