/*
 * Click handler that reports a videos choice to the parent fragment manager under a fixed key,
 * then closes the bottom sheet.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.zalnovik.learning.goals.AttachmentOptionBottomSheetFragment

internal class VideosSelectedClickListener(private val fragment: AttachmentOptionBottomSheetFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The result carries no data, so listeners react to the key alone.
        val bundle: Bundle = Bundle.EMPTY
        fragment.parentFragmentManager.setFragmentResult("VIDEOS_SELECTED", bundle)
        // dismissNow removes the sheet at once instead of after a queued transaction.
        fragment.dismissNow()
    }
}
