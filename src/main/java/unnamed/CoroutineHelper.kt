/*
 * Groups main-thread helpers used by screens: a suspend runtime-permission request and toggles for
 * hiding or showing the system bars. The permission helper turns the one-shot activity result
 * callback into a suspend result and unregisters its launcher both when the answer arrives and
 * when the caller is cancelled.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Helpers the screens call from coroutines.
 */
object CoroutineHelper {

    /**
     * Shared counter so every registration gets a distinct registry key such as permission-1, then
     * permission-2, even when two requests overlap.
     */
    private val requests = AtomicInteger()

    /**
     * Whether [permission] is granted, asking the user when it is not yet.
     */
    suspend fun requestPermission(activity: AppCompatActivity, permission: String): Boolean = withContext(Dispatchers.Main) {
        // Already granted returns true at once, with no prompt shown.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            // Suspends until the user answers the system prompt or the coroutine is cancelled.
            suspendCancellableCoroutine { continuation ->
                var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
                // Registers on the registry directly rather than through
                // registerForActivityResult, so it works after the activity is created but must be
                // unregistered by hand, which the callback and the cancellation handler both do.
                launcher = activity.activityResultRegistry.register(
                    "permission-${requests.incrementAndGet()}",
                    ActivityResultContracts.RequestPermission()
                ) { granted ->
                    launcher?.unregister()
                    // After cancellation the continuation is no longer active, so a late answer is
                    // dropped instead of resuming it twice.
                    if (continuation.isActive) continuation.resume(granted)
                }
                // Cancelling the caller unregisters the launcher so the registry keeps no stale
                // entry.
                continuation.invokeOnCancellation { launcher.unregister() }
                launcher.launch(permission)
            }
        }
    }

    /** Full screen: the system bars hide until the user swipes them in (the web-view video in landscape). */
    fun enterFullScreen(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).run {
            // Set before hiding so the bars come back only briefly on a swipe and then hide again.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** The system bars show again. */
    fun exitFullScreen(activity: Activity) {
        // Shows both the status and navigation bars; the swipe behaviour set by enterFullScreen is
        // left as it is.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }
}
