package unnamed

import androidx.media3.ui.R

/**
 * View.OnClickListener dispatch. Two cases:
 *  0 - overflow show/hide buttons: resets the hide callbacks and starts the
 *      matching overflow animator for the clicked button.
 *  else - filter button: opens showMoreFilter with the view model's moreFilterBean
 *      when [NetworkUtils.isNetworkAvailable] passes and the bean is set.
 */
class DispatchClickListener(
    val target: Any,
    val kind: Int,
) : android.view.View.OnClickListener {

    /**
     * Casts use the raw target, so target must match kind: OverflowMenuController for 0,
     * TeamGoalMemberListFragment otherwise, or the cast throws.
     */
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                val controller = target as OverflowMenuController
                // Runs for every click on this listener, before the id check, so a view with
                // neither overflow id only resets the callbacks.
                controller.resetHideCallbacks()
                if (v.id == R.id.exo_overflow_show) {
                    controller.overflowShowAnimator.start()
                } else if (v.id == R.id.exo_overflow_hide) {
                    controller.overflowHideAnimator.start()
                }
            }
            else -> {
                val fragment = target as TeamGoalMemberListFragment
                // No network or an unset bean makes the click do nothing.
                if (fragment.requireContext().isNetworkAvailable() &&
                    fragment.viewModel.moreFilterBean.value != null
                ) {
                    val bundle = BundleBuilder.createBundle(
                        "moreFilterBean" to
                            fragment.viewModel.moreFilterBean.value
                    )
                    // The bean travels under the key "moreFilterBean".
                    NavigationUtils.findNavController(fragment).navigate(com.zalnovik.learning.R.id.showMoreFilter, bundle, null)
                }
            }
        }
    }
}
