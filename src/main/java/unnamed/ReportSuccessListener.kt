package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

/**
 * The report screen's result ("report_success_key") on the pathway detail: the success message shows.
 */
class ReportSuccessListener(private val fragment: LxpPathwayDetailFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.pathwayViewModel.updateErrorMessage(fragment.getString(R.string.res_content_report_success))
    }
}
