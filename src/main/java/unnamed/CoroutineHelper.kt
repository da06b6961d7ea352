package unnamed

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Helpers the screens call from coroutines.
 */
object CoroutineHelper {

    private val requests = AtomicInteger()

    /**
     * Whether [permission] is granted, asking the user when it is not yet.
     */
    suspend fun requestPermission(activity: AppCompatActivity, permission: String): Boolean = withContext(Dispatchers.Main) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            suspendCancellableCoroutine { continuation ->
                var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
                launcher = activity.activityResultRegistry.register(
                    "permission-${requests.incrementAndGet()}",
                    ActivityResultContracts.RequestPermission()
                ) { granted ->
                    launcher?.unregister()
                    if (continuation.isActive) continuation.resume(granted)
                }
                continuation.invokeOnCancellation { launcher.unregister() }
                launcher.launch(permission)
            }
        }
    }
}
