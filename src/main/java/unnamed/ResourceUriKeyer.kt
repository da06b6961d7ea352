/*
 * Produces cache keys only for android.resource URIs and returns null for every other scheme.
 */
package unnamed

import android.content.res.Configuration

class ResourceUriKeyer : CacheKeyer<ParsedUrl> {
    override fun key(data: ParsedUrl, options: ImageRequestOptions2): String? {
        return if (data.scheme == "android.resource") {
            val configuration = options.context.resources.configuration
            // Adds the night-mode bits so the day and night variants of a resource get different
            // keys, for example ":32" at night versus ":16" by day.
            data.toString() + ':' + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else null
    }
}
