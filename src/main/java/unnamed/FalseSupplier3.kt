package unnamed

/**
 * Always answers false.
 */
object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        // The object holds no state, so its single instance can be shared.
        return false
    }
}
