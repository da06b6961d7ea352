package unnamed

/**
 * Supplier that always returns true
 */
object TrueSupplier2 : () -> Boolean {
    /**
     * Returns true on every call, with no state or side effects.
     */
    override fun invoke(): Boolean = true
}
