/*
 * Span provider that returns one new UnderlineSpan per call and ignores both of its arguments.
 */
package unnamed

import android.text.style.UnderlineSpan

class UnderlineSpanFactory3 : SpanProvider {
    override fun createSpans(markdownRenderer: RenderConfiguration, renderProps: RenderProperties): Array<UnderlineSpan> {
        return arrayOf(UnderlineSpan())
    }
}
