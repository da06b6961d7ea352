package unnamed

import org.json.JSONObject

/**
 * Marks the training as non-SCORM when [launchInfo] has no `manifestLocation` key,
 * then always continues with [OnlineContentLauncher.proceedWithLaunch].
 */
internal class ScormFlagUpdater(
    private val owner: OnlineContentLauncher,
    private val launchInfo: JSONObject,
) {
    suspend fun run() {
        // When legacyInfo is null the flag is not set, but the launch still proceeds.
        owner.legacyInfo?.isNotScorm = !launchInfo.has("manifestLocation")
        owner.proceedWithLaunch()
    }
}
