/*
 * Stateless function that runs the given Function0 and drops its result; INSTANCE is shared.
 */
package unnamed

class RunFunction0Lambda : Function1<Function0<*>, Unit> {
    override fun invoke(p0: Function0<*>) {
        p0.invoke()
    }

    companion object {
        @JvmField
        val INSTANCE = RunFunction0Lambda()
    }
}
