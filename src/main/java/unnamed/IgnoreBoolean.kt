package unnamed

/**
 * Checked-change handler for result rows, which cannot be toggled.
 */
object IgnoreBoolean : Function1<Boolean, Unit> {

    /**
     * Result rows only display counts, so every checked change is dropped.
     */
    override fun invoke(value: Boolean) {
        // no-op
    }
}
