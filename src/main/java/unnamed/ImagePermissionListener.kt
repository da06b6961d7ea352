/*
 * Configures and starts the image picker of a goal attachments fragment when a fragment result
 * arrives. It sets the picker to images, the app's primary color, a size limit, and the texts of
 * the rationale and settings dialogs, then calls pickMedia with progress and error callbacks that
 * both take 1. The fragment is held as Any and cast where it is used, so it must be a
 * GoalAttachmentsFragment for results and a TrackMetadata when invoked for a picker session.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

class ImagePermissionListener(private val fragment: Any) : FragmentResultListener,
    FirebasePerformanceListener {

    override fun onResult(
        requestKey: String,
        result: Bundle
    ) {
        with(fragment as GoalAttachmentsFragment) {
            imageMediaPicker.run {
                mediaType = MediaType.Image
                mimeType = "image/*"
                // When AppColors.primary is null, the color resource from the app is used instead.
                setColor(AppColors.primary ?: R.color.color_primary)
                // Limit is kept in kilobytes
                maxSizeMb = (maxFileSizeLazy.value / 1024.0).toFloat()
                isSizeLimited = true
                showRationaleDialog(
                    resources.getString(R.string.permission_message_video_image),
                    resources.getString(R.string.permission_title_video_image),
                    resources.getString(R.string.alert_ok),
                    resources.getString(R.string.cancel)
                )
                showSettingsDialog(
                    resources.getString(R.string.generic_permission_title),
                    resources.getString(R.string.go_to_settings),
                    resources.getString(R.string.cancel),
                    resources.getString(
                        R.string.permission_description_permanently,
                        resources.getString(R.string.upload_from_lib)
                    )
                )
                pickMedia(
                    MediaProgressCallback(this@with, 1),
                    MediaErrorCallback(this@with, 1)
                )
            }
        }
    }

    /**
     * Attaches the same fragment, cast to TrackMetadata, as the metadata of the picker session.
     */
    override fun invoke(it: PlayerEvents.ImagePickerSession) = with(it) { setMetadata(fragment as TrackMetadata) }

}
