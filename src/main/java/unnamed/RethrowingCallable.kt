/*
 * Runs owner.applyParams under temporarily swapped composer state. It saves the current loader,
 * pending screen, saved node and queue stacks, and skipping flag, then installs its own loader and
 * screen. The saved stacks are cleared and skipping is turned off for the call. The finally block
 * restores every saved value even when applyParams throws, and the exception still reaches the
 * caller.
 */
package unnamed

class RethrowingCallable(
    private val owner: ComposerImpl,
    private val loader: ScreenState,
    private val screen: SavedSnapshot,
    private val params: RequestParams
) : () -> Unit {
    override fun invoke() {
        val realLoader = owner.stateHolder.currentLoader
        owner.stateHolder.currentLoader = this.loader
        val didChangeScreen = owner.pendingScreen
        val nodeStack = owner.savedNodes
        val nodeKeyStack: IntArray? = owner.savedQueue
        // The stacks are cleared before the try block, so the finally block puts the saved ones
        // back after applyParams returns or throws.
        owner.savedNodes = null
        owner.savedQueue = null
        val slots = owner.stateHolder.skipping
        try {
            owner.pendingScreen = this.screen
            // Skipping is forced off for the nested call; the previous value is held in slots.
            owner.stateHolder.skipping = false
            owner.applyParams(this.params.content, this.params.locals, this.params.parameter)
        } finally {
            owner.stateHolder.skipping = slots
            owner.pendingScreen = didChangeScreen
            owner.savedNodes = nodeStack
            owner.savedQueue = nodeKeyStack
            owner.stateHolder.currentLoader = realLoader
        }
    }
}
