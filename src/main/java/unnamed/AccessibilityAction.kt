package unnamed

/**
 * An action identified by a label and a function that returns a [Boolean].
 */
data class AccessibilityAction<T : Function<Boolean>>(
    /**
     * The label for this action.
     */
    public val label: String?,
    /**
     * The function performed for this action.
     */
    public val action: T?
)
