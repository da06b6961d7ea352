package unnamed

/**
 * A lambda that passes the dismiss callback, content and layout direction on to the popup when invoked.
 */
class ShowDialogAction(
    val acha: Popup,
    val onDismiss: () -> Unit,
    val content: TextStyleHolder,
    val effectiveLayoutDirection: LayoutDirection
) :  () -> Unit{

    /**
     * Passes the captured values on every call; nothing is cached between calls.
     */
    override   operator fun invoke() {
        acha.update(onDismiss,content,effectiveLayoutDirection)
    }
}
