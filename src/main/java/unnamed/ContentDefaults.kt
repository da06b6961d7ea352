package unnamed

/**
 * Each default is created once and shared by every caller.
 */
object ContentDefaults {
    /**
     * No-op action for empty content drawing.
     */
    val EmptyAction: ContentDrawScope.() -> Unit = {}

    /**
     * Default constraints with no fixed bounds.
     */
    val DefaultConstraints: Constraints = Constraints()
}
