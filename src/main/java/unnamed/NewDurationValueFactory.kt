/*
 * Supplier that returns a new zero DurationValue on each call.
 */
package unnamed

class NewDurationValueFactory : () -> Any {
    override fun invoke(): Any {
        return DurationValue(0L)
    }

    companion object {
        @JvmField
        val INSTANCE = NewDurationValueFactory()
    }
}
