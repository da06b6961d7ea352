/*
 * Singleton factory function that returns a new zero DurationValue on each call.
 */
package unnamed

object ZeroTimeoutFactory : () -> DurationValue {
    override fun invoke(): DurationValue = DurationValue(0L)
}
