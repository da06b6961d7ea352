package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Body of View.refreshAccessibility(): tells accessibility services, on the main thread, that the view's
 * content changed, so they read it again.
 */
class RefreshAccessibilityCoroutine(private val view: View, private val source: View) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
            source.requestFocus()
        }
    }
}
