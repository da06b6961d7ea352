/*
 * Dispatches on kind when invoked: 0 returns a localized string from the receiver, 1 returns the
 * activity-scoped ActivityScopedViewModel, and any other value logs and sets the receiver's value
 * to true, returning Unit.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R

// Zero-argument callback whose action on [receiver] is selected by [kind].
class ActionCallback2(
    val receiver: Any,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return (receiver as NotAvailableLabelHost).getString(R.string.res_not_available_pascal_case)
            }
            1 -> {
                val fragment = receiver as ActivityViewModelFragment
                val activity = fragment.requireActivity()
                // Keying the provider on the activity rather than the fragment makes fragments of
                // one activity share a single instance.
                return ViewModelProvider(activity, fragment.viewModelFactory)[ActivityScopedViewModel::class.java]
            }
            else -> {
                Timber.v("LxpQuizDetail back pressed handling")
                (receiver as y42<Boolean>).value = true
                return Unit
            }
        }
    }
}
