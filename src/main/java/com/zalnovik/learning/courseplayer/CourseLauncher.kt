package com.zalnovik.learning.courseplayer

import android.app.Activity
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingLegacyInfo
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject
import unnamed.OfflineManifestResolver
import unnamed.WebViewCleaner

/**
 * Opens a training's online content in the course player: a SCORM package (its manifest names a
 * `manifestLocation`) runs from its launch page beside the manifest, on the user's portal or from the downloaded copy;
 * other online content runs from the training's material url.
 */
class CourseLauncher(
    private val activity: Activity,
    private val user: User,
    private val training: Training,
    private val legacyInfo: TrainingLegacyInfo?,
    private val offlineInformation: TrainingOfflineInformation?
) {

    lateinit var webviewUtils: WebViewCleaner
    lateinit var manifestUtils: OfflineManifestResolver

    /**
     * The page the player opens for this [manifest], or null when the training has none.
     */
    fun launchUrl(manifest: JSONObject): String? {
        if (manifest.has("manifestLocation")) {
            val base = manifestUtils.resolveManifestUri(offlineInformation, manifest, user)
            val page = manifest.optString("launchUrl").substringAfterLast('/').ifEmpty { DEFAULT_PAGE }
            return base.trimEnd('/') + "/" + page
        }
        return legacyInfo?.materialUrl?.takeIf { it.isNotBlank() }
    }

    /**
     * Starts the course player on the content's page; false when there is no page to open.
     */
    fun launch(manifest: JSONObject): Boolean {
        val url = launchUrl(manifest) ?: return false
        activity.startActivity(CoursePlayerActivity.intent(activity, training.loId, training.title, url))
        return true
    }

    companion object {
        const val DEFAULT_PAGE = "index.html"

        /** A launch's work in [scope] ended with [cause] (FeedViewAllSmartCardClickHandler's kind 0): the scope is cancelled with it. */
        fun onScopeCompletion(scope: CoroutineScope, cause: Throwable) = scope.cancel(cause.message ?: "", cause)
    }
}
