/*
 * Requests runtime permissions through a headless fragment on the activity and passes the
 * per-permission results to a suspended caller by resuming its continuation, after finding or
 * adding the fragment and installing a callback on it.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class RuntimePermissionRequester(
    private val scope: CoroutineScope,
    private val activity: AppCompatActivity,
    private val permissions: Array<out String>,
    private val continuation: CancellableContinuation<BooleanArray>
) {
    fun request() {
        // Reuse the headless permission fragment if it is already attached
        val permissionFragment = activity.supportFragmentManager.findFragmentByTag("RuntimePermissionsFragment") as? PermissionFragment
            ?: PermissionFragment().also {
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(it, "RuntimePermissionsFragment")
                    .commitNow()
            }
        // Flushes other queued transactions so the fragment is attached before the callback is
        // set.
        activity.supportFragmentManager.executePendingTransactions()
        scope.launch {
            // A continuation may be resumed only once, so the fragment must invoke this callback a
            // single time.
            permissionFragment.permissionCallback = { continuation.resume(it) }
            // The copy keeps later changes to the caller's array out of the launched request.
            val requestedPermissions = permissions.copyOf()
            GlobalScope.launch {
                unnamed.PermissionRequestCoroutine(requestedPermissions)
            }
        }
    }
}
