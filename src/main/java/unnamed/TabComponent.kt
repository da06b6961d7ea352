package unnamed

/**
 * Enum to represent the components rendered within our layout.
 */
enum class TabComponent {
    /**
     * Adding or reordering constants changes their ordinal values.
     */
    Tabs, Divider, Indicator
}
