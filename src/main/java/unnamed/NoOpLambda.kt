package unnamed

/**
 * Shared Function1 whose invoke always returns null.
 */
object NoOpLambda : Function1<Any?, Any?> {
    /**
     * Ignores its argument; holding no state, one instance serves every caller.
     */
    override fun invoke(index: Any?): Any? = null
}
