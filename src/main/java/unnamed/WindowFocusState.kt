package unnamed

/**
 * Captured and Active are focused. ActiveParent has focus without being focused itself, and
 * Inactive has neither.
 */
internal enum class WindowFocusState : FocusState {
    Active,

    ActiveParent,

    Captured,

    Inactive;

    /**
     * Returns true if this is in a [Captured] state.
     */
    inline val isCaptured: Boolean get() = this == Captured

    /**
     * Returns true if this is in a [Captured] or [Active] state.
     */
    override val isFocused: Boolean
        get() = when (this) {
            Captured, Active -> true
            ActiveParent, Inactive -> false
        }

    /**
     * Returns true if this is in a [Captured], [Active] or [ActiveParent] state.
     */
    override val hasFocus: Boolean
        get() = when (this) {
            Captured, Active, ActiveParent -> true
            Inactive -> false
        }
}
