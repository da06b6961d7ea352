/*
 * Picks its behavior by kind. Kind 0 adds ten default entries to the ContentHost passed in and
 * returns Unit. Any other kind returns true when arg is not a ThemedTextDrawable, and that
 * includes null.
 */
package unnamed

import com.zalnovik.learning.markdowneditor.MarkdownEditText
import kotlin.Unit

class LazyListSwitchFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as ContentHost
                scope.bindContentWithDefaults(10, null, ItemsContentHolder.itemsContent)
                return Unit
            }
            else -> {
                val flags = MarkdownEditText.NO_FLAGS
                return arg !is ThemedTextDrawable
            }
        }
    }
}
