/*
 * Returns a new one-element array with an underline span for every request, ignoring both
 * arguments.
 */
package unnamed

import android.text.style.UnderlineSpan

class UnderlineSpanProvider2 : OutcomeListener {
    override fun getSpans(request: RequestData, holder: ResponseHolder): Any {
        return arrayOf(UnderlineSpan())
    }
}
