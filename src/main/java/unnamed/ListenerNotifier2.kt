/*
 * Reports one progress value to each listener on the owner's progress state, along with the
 * state's instance.
 */
package unnamed

internal class ListenerNotifier2(
    private val owner: ProgressTracker,
    private val progress: Float
) : Runnable {

    override fun run() {
        val progressState = owner.progressState
        progressState.getListeners().forEach { listener ->
            listener.onProgress(
                progressState.getInstance(),
                progress,
            )
        }
    }

}
