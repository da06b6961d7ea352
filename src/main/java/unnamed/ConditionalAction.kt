package unnamed

class ConditionalAction(
    private val enabled: Boolean,
    private val action: () -> Unit,
) : () -> Unit {

    /**
     * Executes the captured action only when [enabled] is true.
     */
    override fun invoke() {
        // enabled is fixed at construction, so every call behaves the same way.
        if (enabled) {
            action()
        }
    }
}
