/*
 * Suspending block that waits 100 milliseconds and then asks the markdown editor to refresh its
 * style bar selection.
 */
package unnamed

import com.zalnovik.learning.markdowneditor.MarkdownEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MarkdownStyleBarUpdater(
    private val markdownEditText: MarkdownEditText
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        markdownEditText.setStyleBarSelection()
    }
}
