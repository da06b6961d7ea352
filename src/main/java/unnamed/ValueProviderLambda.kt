package unnamed

import com.zalnovik.learning.lxp.attendees.LXPAttendeesFragment
import com.zalnovik.learning.models.getThemeColors

/**
 * Serves two providers chosen by [kind]: the sources URL of the configured ECL service,
 * and the theme colors of the user on the attendees screen.
 */
class ValueProviderLambda(private val source: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Kind 0 needs an EclSourcesService source and any other kind an LXPAttendeesFragment. A
        // mismatched pair throws ClassCastException.
        return when (kind) {
            0 -> {
                val configuration = (source as EclSourcesService).galaxyConfiguration
                // A null configuration passes a null eclUrl to the join.
                Urls.join(configuration?.eclUrl, "/api/v1/sources.json")
            }
            else -> {
                val fragment = source as LXPAttendeesFragment
                // A user without a theme target yields null.
                fragment.user.theme.target?.let { theme ->
                    getThemeColors(theme, fragment.requireContext())
                }
            }
        }
    }
}
