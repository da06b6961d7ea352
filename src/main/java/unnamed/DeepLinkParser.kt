package unnamed

import android.net.Uri

object DeepLinkParser {

    private const val LMS_LO_DETAILS_PATH = "/LMS/LoDetails/DetailsLo.aspx"
    private const val DEEP_LINK_REDIRECT_PATH = "/DeepLink/ProcessRedirect.aspx"
    private const val MODULE_KEY = "module"
    private const val LO_DETAILS_MODULE = "lodetails"
    private const val LO_ID_KEY = "loid"
    private const val LO_KEY = "lo"

    /**
     * Parses the deep link target from the URI parameters.
     *
     * @param uri The Uri object to parse parameters from.
     * @param targetPathKey The key to retrieve the targetPath value from the URI.
     * @return Pair<Boolean, DeepLinkTarget> where Boolean indicates whether target is directed at LO, together with the matching target.
     */
    fun parseDeepLinkTarget(uri: Uri, targetPathKey: String): Pair<Boolean, DeepLinkTarget> {
        // A missing parameter yields Other.
        val targetPath = uri.getQueryParameter(targetPathKey)
        return when {
            targetPath == null -> false to DeepLinkTarget.Other
            // This path match is case-sensitive, while the redirect path below ignores case. The
            // module value must equal "lodetails" exactly.
            targetPath.contains(LMS_LO_DETAILS_PATH) -> true to DeepLinkTarget.LoDetails
            targetPath.lowercase().contains(DEEP_LINK_REDIRECT_PATH.lowercase()) &&
                    Uri.parse(targetPath).getQueryParameter(MODULE_KEY) == LO_DETAILS_MODULE -> true to DeepLinkTarget.LoDetails
            else -> false to DeepLinkTarget.Other
        }
    }

    /**
     * Extracts the LO ID from the target path based on the URL structure.
     *
     * @param uri URI object to extract parameters from.
     * @param targetPath The target path to inspect.
     * @return The LO ID or null if not found.
     */
    fun extractLoId(uri: Uri, targetPath: String): String? {
        return when {
            // These checks must match parseDeepLinkTarget, so a target it reports as LO also
            // yields an id here.
            targetPath.contains(LMS_LO_DETAILS_PATH) -> {
                // The id comes from the target path itself, e.g.
                // "/LMS/LoDetails/DetailsLo.aspx?loid=42" gives "42".
                Uri.parse(targetPath).getQueryParameter(LO_ID_KEY)
            }

            targetPath.lowercase().contains(DEEP_LINK_REDIRECT_PATH.lowercase()) &&
                    Uri.parse(targetPath).getQueryParameter(MODULE_KEY) == LO_DETAILS_MODULE -> {
                // For redirects the id is read from the outer uri, not from targetPath.
                uri.getQueryParameter(LO_KEY)
            }

            else -> null
        }
    }
}
