package unnamed

/**
 * Saver that stores a value unchanged and restores it unchanged.
 */
object ReducerDefaults {
    /**
     * Identity in both directions, so a restored value is whatever object was saved.
     */
    @JvmField
    val defaultReducer = StateSaver(
        { _: StateSaverScope, value: Any? -> value },
        { value: Any? -> value }
    )
}
