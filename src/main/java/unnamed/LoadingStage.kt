package unnamed

/**
 * Declared in order from INITIAL to PRESENTED, so ordinal comparisons follow this order.
 */
enum class LoadingStage {
    /** The initial state. */
    INITIAL,

    /** REMOTE load is running. */
    REMOTE_LOADING,

    /** Source load is running. */
    SOURCE_LOADING,

    /** Data is loaded into the UI.  */
    PRESENTED
}
