package unnamed

/**
 * Callback that ignores the list it receives.
 */
class EmptyListCallback : (List<*>) -> Unit {

    /**
     * Holds no state, so one instance can be shared freely.
     */
    override fun invoke(items: List<*>) {}
}
