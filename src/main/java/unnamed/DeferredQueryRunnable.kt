/*
 * Runs a deferred call to the view model's loadLearningObjectDefaults with an unknown load source,
 * and passes the fallback callback only when the two ids still match.
 */
package unnamed

class DeferredQueryRunnable(
    private val originalId: String,
    private val currentId: String,
    private val listener: PlaylistDetailsViewModel,
    private val items: ArrayList<Any?>,
    private val fallbackListener: PlaylistLearningsCallback
) :
    Runnable {
    override fun run() {
        if (originalId == currentId) {
            listener.loadLearningObjectDefaults(
                LoadSource.UNKNOWN, currentId, items,
                fallbackListener
            )
        } else {
            listener.loadLearningObjectDefaults(
                LoadSource.UNKNOWN, currentId, items,
            )
        }
    }
}
