/*
 * Routes one single-argument callback to one of three handlers, casting both the stored target and
 * the incoming value to the types that handler expects, so a mismatched pairing throws
 * ClassCastException.
 */
package unnamed

import com.zalnovik.learning.courseplayer.DocumentOpener
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import kotlinx.coroutines.CoroutineScope

// One callback class shared by three call sites; [branch] selects the handler and the type of [target].
internal class ActionCallbackFunction(val target: Any?, val branch: Int) : Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? {
        when (branch) {
            0 -> {
                val tg = target as CoroutineScope
                val t = v as Throwable
                return DocumentOpener.handleError(tg, t)
            }

            1 -> {
                val tg = target as LoDetailsModernBaseFragment
                // A null or false value leaves the refresh indicator as it is; only true stops it.
                val it = v as Boolean?
                if (it != null && it) {
                    tg.binding!!.swipeRefreshLayout.setRefreshing(false)
                }
            }

            else -> {
                val tg = target as PlaylistItemsFragment
                tg.handlePlaylistItems(tg.playListItemsAdapter, v as Resource<List<CourseRecordPlaylist>>)
            }
        }
        // Branch 0 returns the error handler's result, so only the other two branches reach this
        // Unit.
        return Unit
    }
}
