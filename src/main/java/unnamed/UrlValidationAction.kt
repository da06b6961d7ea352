/*
 * Click action that checks the current URL state against the platform web URL pattern. A match
 * passes the URL to onValidUrl and clears the invalid flag; otherwise only the invalid flag is
 * set.
 */
package unnamed

import android.util.Patterns

private class UrlValidationAction(
    private val onValidUrl: (String) -> Unit,
    private val urlState: MutableState3<String>,
    private val invalidState: MutableState3<Boolean>
) : () -> Unit {
    override fun invoke() {
        val url = urlState.value
        if (url.run {
                try {
                    Patterns.WEB_URL.matcher(this).matches()
                } catch (e: Exception) {
                    false
                }
            }
        ) {
            val value = urlState.value
            onValidUrl(value)
            invalidState.value = false
        } else {
            invalidState.value = true
        }
    }
}
