package unnamed

import android.text.style.UnderlineSpan

class UnderlineSpanFactory: DelimiterFactory {
    override fun create(r: MarkwonRenderer, v: CacheHolder): Any {
        // Returns a new span per call and ignores both arguments.
        return UnderlineSpan()
    }
}
