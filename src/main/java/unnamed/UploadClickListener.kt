package unnamed

import android.view.View
import com.zalnovik.learning.goals.AttachmentOptionBottomSheetFragment

/**
 * The attachments tab's upload button: opens the attachment options sheet (photos or videos) as the tab's child, so
 * its PHOTOS_SELECTED / VIDEOS_SELECTED results reach the tab's child fragment manager. Written from its caller.
 */
class UploadClickListener(private val fragment: GoalAttachmentsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (checkNetworkOrToast(fragment.requireContext())) {
            AttachmentOptionBottomSheetFragment().show(fragment.childFragmentManager, "AttachmentOptionBottomSheetFragment")
        }
    }
}
