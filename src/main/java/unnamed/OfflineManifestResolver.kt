/*
 * Chooses where a training manifest is loaded from. It uses the downloaded local path when
 * present, otherwise a URL on the user's portal host pointing at the manifestLocation folder.
 */
package unnamed

import timber.log.Timber

import android.net.Uri
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.User
import org.json.JSONException
import org.json.JSONObject

object OfflineManifestResolver {
	@JvmStatic
	@Throws(JSONException::class)
	fun resolveManifestUri(
		information: TrainingOfflineInformation?,
		manifestJson: JSONObject,
		user: User,
	): String {
		val location = manifestJson.opt("manifestLocation") as? String ?: ""
		val lastSlashIndex = location.lastIndexOf('/')
		// Keeps everything before the last slash, so "a/b/manifest.json" gives "a/b", and a
		// location without a slash gives an empty path.
		val manifestUrl = location.substring(0, lastSlashIndex.coerceAtLeast(0))
		Timber.w("ManifestLocation=$manifestUrl")
		return information?.downloadedFilePath
			?: Uri.Builder()
				.scheme(user.portal.baseUrl.scheme)
				.encodedAuthority(user.portal.baseUrl.encodedAuthority)
				.path(manifestUrl)
				.build()
				.toString()
	}
}
