package unnamed

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

/**
 * Submit on the rate-the-app dialog: the app counts as rated (the dialog is not offered again) and
 * the Play in-app review flow is started.
 */
class RateAppSubmitListener(
    private val fragment: RateAppDialogFragment,
    private val activity: FragmentActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.rateAppDialogFragmentViewModel.preferences.putBoolean("IS_APP_RATED", true)
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
            } else {
                Timber.w(request.exception, "The in-app review could not be started")
            }
        }
    }
}
