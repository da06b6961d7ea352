/*
 * Handles a click for one of two bottom sheets, picked by mode. Mode 0 expects an AddUserFragment:
 * it clears the search input and results, then dismisses the sheet. Any other mode expects an
 * AttachmentOptionBottomSheetFragment: it posts a "PHOTOS_SELECTED" fragment result to the parent
 * fragment manager and dismisses the sheet at once. A target of the wrong type makes the cast
 * throw.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn.AddUserFragment
import com.zalnovik.learning.goals.AttachmentOptionBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.update

class PhotosSelectedClickListener(
    @JvmField val target: BottomSheetDialogFragment,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val addUserFragment = target as AddUserFragment
                val viewModel = addUserFragment.viewModel
                viewModel.searchInput.update { "" }
                addUserFragment.viewModel.clearSearchResults()
                addUserFragment.dismiss()
                return
            }
            else -> {
                // The shared empty bundle is enough because the result carries no data; listeners
                // react only to its key.
                val bundle = Bundle.EMPTY
                val attachmentOptionBottomSheetFragment = target as AttachmentOptionBottomSheetFragment
                attachmentOptionBottomSheetFragment.parentFragmentManager.setFragmentResult("PHOTOS_SELECTED", bundle)
                // dismissNow removes the sheet synchronously, right after the result is posted.
                attachmentOptionBottomSheetFragment.dismissNow()
                return
            }
        }
    }
}
