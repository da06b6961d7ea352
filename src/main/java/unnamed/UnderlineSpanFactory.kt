/*
 * Supplies Markwon with a new UnderlineSpan on every call, ignoring the configuration and render
 * props, so the text it applies to is underlined.
 */
package unnamed

import android.text.style.UnderlineSpan
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory

class UnderlineSpanFactory: SpanFactory {
    override fun getSpans(r: MarkwonConfiguration, v: RenderProps): Any {
        return UnderlineSpan()
    }
}
