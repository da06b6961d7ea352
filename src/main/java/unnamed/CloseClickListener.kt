package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.participantDetail.ArchivedCheckInsMoreOptionsBottomSheetFragment

/**
 * The close (X) image of the archived check-ins options sheet: closes the sheet.
 */
class CloseClickListener(private val fragment: ArchivedCheckInsMoreOptionsBottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
