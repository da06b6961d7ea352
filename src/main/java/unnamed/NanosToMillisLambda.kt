package unnamed

/**
 * A lambda function that converts nanoseconds (Long) to milliseconds
 * and passes the result to the wrapped function.
 */
internal class NanosToMillisLambda(
    private val delegate: Function1<Long, Any?>
) : Function1<Any?, Any?> {

    /**
     * Integer division truncates, so 1_999_999 ns gives 1 ms. An argument that is not a Number
     * throws ClassCastException.
     */
    override fun invoke(p: Any?): Any? {
        // Unit conversion (ns -> ms).
        val timeMs = (p as Number).toLong() / 1_000_000L

        return delegate.invoke(timeMs)
    }
}
