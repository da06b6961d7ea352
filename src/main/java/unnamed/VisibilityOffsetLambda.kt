/*
 * Maps an exit state to a ColorValue. Only Visible carries the stored size through; PreEnter and
 * PostExit query both transitions and then fall back to the default.
 */
package unnamed

internal class VisibilityOffsetLambda(
    private val size: ColorValue?,
    private val enterTransition: TransitionProvider,
    private val exitTransition: ExitTransitionProvider
) : (ExitType) -> ColorValue {
    /**
     * For example, Visible with a null size, or any PreEnter or PostExit call, returns
     * ColorValue(ColorValue.DEFAULT).
     */
    override fun invoke(type: ExitType): ColorValue {
        val sizeValue = when (type) {
            ExitType.Visible -> size
            ExitType.PreEnter -> {
                // Both transitions are still queried; only the visible state keeps a value
                enterTransition.transitionData()
                exitTransition.transitionData()
                null
            }
            // PostExit queries the exit transition before the enter transition, the reverse of
            // PreEnter.
            ExitType.PostExit -> {
                exitTransition.transitionData()
                enterTransition.transitionData()
                null
            }
        }
        // A new ColorValue is built from the stored value rather than returning the size object
        // itself.
        return sizeValue?.let { ColorValue(it.value) } ?: ColorValue(ColorValue.DEFAULT)
    }
}
