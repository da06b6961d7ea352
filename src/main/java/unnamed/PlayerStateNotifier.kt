/*
 * Runnable that reports the given player state to every listener of the tracker's progress state,
 * along with that state's instance.
 */
package unnamed

class PlayerStateNotifier(progressState: ProgressTracker, val playerState: PlayerState): Runnable {

    private val state = progressState

    override fun run() {
        state.progressState.listeners.forEach { listener ->
            listener.onPlayerStateChanged(state.progressState.instance, playerState)
        }
    }

}
