package unnamed

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

/**
 * The report screen's result ("report_success_key") on the pathway or journey detail: the success
 * message shows (the pathway's in its snackbar).
 */
class ReportSuccessListener(private val fragment: Fragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val message = fragment.getString(R.string.res_content_report_success)
        if (fragment is LxpPathwayDetailFragment) fragment.pathwayViewModel.updateErrorMessage(message)
        else Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
