/*
 * Mirrors a Resource's status onto the task/target fragment. Loading sets its busy flag and
 * success changes nothing. An error clears the flag, shows a snackbar only while online, and
 * rewrites the weight text.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.TaskTargetFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class TaskTargetStateObserver2(private val fragment: TaskTargetFragment) : Observer<Resource> {
    override fun onChanged(tg: Resource) {
        when (tg.status) {
            Status.LOADING -> {
                fragment.isLoading = true

            }

            Status.SUCCESS -> {
            }

            Status.ERROR -> {
                fragment.isLoading = false
                if (fragment.requireContext().isNetworkAvailable()) {
                    // With no Resource message, falls back to a generic string resource.
                    Snackbar.make(
                        fragment.binding!!.rootLayout,
                        tg.message ?: fragment.getString(R.string.login_something_went_wrong),
                        BaseTransientBottomBar.LENGTH_LONG
                    )
                        .show()
                }

                // Uses the custom precision when the fragment has one, else the default; e.g.
                // precision 2 and weight 3.14159 give "3.14". String.format uses the default
                // locale, so the separator may be a comma.
                if (fragment.hasCustomPrecision)
                  fragment.binding!!.weightText.text = String.format(
                        "%.${fragment.weightPrecision}f",
                        fragment.weight
                    )
                else
                      fragment.binding!!.weightText.text = String.format(
                        "%.${fragment.defaultPrecision}f",
                        fragment.weight
                    )


            }
        }

    }
}
