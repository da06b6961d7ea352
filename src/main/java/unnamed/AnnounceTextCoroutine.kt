package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Body of View.announceText(text): has accessibility services read the text out, from the main thread.
 */
class AnnounceTextCoroutine(private val view: View, private val text: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            view.announceForAccessibility(text)
        }
    }
}
