/*
 * Implements two callbacks on one held object. invoke copies the checked state from that object,
 * viewed as a ViewState, into a CheckableList entry. onResult treats the object as a
 * GoalAttachmentsFragment: it configures the fragment's injected picker for video, gives it the
 * rationale and settings dialog texts, and then starts picking.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

class PermissionRequestHandler(
    private val fragment: Any
) : CheckedChangeListener, ResultRegistry.Listener {

    /**
     * The item must be a CheckableList.Entry and the held object a ViewState, or the casts throw.
     */
    override fun invoke(item: Any?) {
        val entry = item as CheckableList.Entry
        val imageView = fragment as ViewState
        val imageViewRef = imageView.isChecked
        entry.setChecked(imageView.isChecked)
    }

    /**
     * The key and result bundle are not read; any result delivered to this listener starts the
     * same video pick.
     */
    override fun onResult(p0: String, p1: Bundle) {
        val fragment = fragment as GoalAttachmentsFragment
        val imagePicker = fragment.injectedDependency

        imagePicker.mediaType = CaptureMediaType.VIDEO
        imagePicker.setRequestCode(ThemeColorCache.colors?.second ?: R.color.color_primary); // Default color
        imagePicker.mimeType = "video/*"
        // The lazy max file size is divided by 1024 and narrowed to a float, so 5120 becomes 5.0.
        imagePicker.cachedDistance = (fragment.maxFileSizeLazy.value / 1024.0).toFloat()
        imagePicker.pendingNegativeText = true

        val positiveText = fragment.resources.getString(R.string.permission_message_video_image)
        val title = fragment.resources.getString(R.string.permission_title_video_image)
        val negativeText = fragment.resources.getString(R.string.cancel)
        val okText = fragment.resources.getString(R.string.alert_ok)

        // Dialog texts are handed to the picker before pickMedia is called, so they are in place
        // when the pick begins.
        imagePicker.showRationaleDialog(positiveText, title, okText, negativeText)

        val settingsMessage = fragment.resources.getString(R.string.generic_permission_title)
        val settingsPositiveText = fragment.resources.getString(R.string.go_to_settings)
        val settingsNegativeText = fragment.resources.getString(R.string.cancel)
        val denyMessage = fragment.resources.getString(
            R.string.permission_description_permanently,
            fragment.resources.getString(R.string.upload_from_lib)
        )

        imagePicker.showSettingsDialog(settingsMessage, settingsPositiveText, settingsNegativeText, denyMessage)

        // Selected media goes to a ConsumerAdapter for the fragment with index 0, and a denial
        // goes to PermissionDenyAction.
        imagePicker.pickMedia(
            ConsumerAdapter(fragment, 0),
            PermissionDenyAction(fragment)
        )
    }
}
