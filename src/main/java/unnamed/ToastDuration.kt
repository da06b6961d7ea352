package unnamed

/**
 * Short, long or indefinite display duration.
 */
enum class ToastDuration {
    /**
     * Ordinals follow declaration order; reordering changes ordinal() and comparisons.
     */
    Short,
    Long,
    Indefinite
}
