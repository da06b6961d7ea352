/*
 * Acts as a four-argument composable content block: for each index it receives, it fetches the
 * matching item from provider for key and draws it through PageContent.show inside a top-start
 * Box, passing along the captured callbacks and values.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class ContentLambda8(val provider: Callbacks, val key: PageItem, val option5: (Long) -> Unit,
                      val state: BA,
                      val initialValue: Long?, val options2: hj0,
                      val onColorScheme:DateFormatterHolder, val option4: Listener) : Lambda<Unit>(4), Function4<wy1, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(wy: wy1, intValue: Int, y: Composer, intValue1: Int) {
        // The Int index passed by the caller selects the item; the trailing Composer and Int
        // arguments are not read here.
        val item = provider.itemAt(key, intValue)
        Box(modifier = wy.a(), contentAlignment = Alignment.TopStart) {
            PageContent.show(item,
                option5,
                state.e,
                initialValue,
                options2,
                onColorScheme,
                option4
            )
        }
    }
}
