package unnamed

import android.net.Uri

/**
 * Utility to parse and handle deep links for the Transcript section.
 */
object TranscriptLinkParser {

    /**
     * Parses transcript deep link parameters.
     * Returns a Pair: Boolean (isTranscriptModule), DeepLinkTarget (specific target)
     */
    fun resolveTranscriptTarget(uri: Uri): Pair<Boolean, DeepLinkTarget> {
        val isTranscriptModule: Boolean
        val targetEnum: DeepLinkTarget

        // Only a module parameter equal to "transcript" or "29" yields Transcript. A missing
        // parameter or any other value yields Other.
        if (uri.queryParameterNames.contains("module")) {
            val moduleId = uri.getQueryParameter("module")
            isTranscriptModule = moduleId == "transcript" || moduleId == "29"
            targetEnum = if (isTranscriptModule) DeepLinkTarget.Transcript else DeepLinkTarget.Other
        } else {
            isTranscriptModule = false
            targetEnum = DeepLinkTarget.Other
        }

        // The Boolean is true exactly when the target is Transcript.
        return isTranscriptModule to targetEnum
    }
}
