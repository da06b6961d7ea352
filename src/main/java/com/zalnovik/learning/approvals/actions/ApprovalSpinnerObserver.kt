package com.zalnovik.learning.approvals.actions

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R

/**
 * The approval action screen's spinner (ActionClickHandler kind 0): the loading view follows it, and when
 * it hides after a submitted action the screen goes back to the approvals list.
 */
class ApprovalSpinnerObserver(private val fragment: ApprovalActionFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        // A null payload is ignored.
        val isEnabled = value ?: return
        val view = if (isEnabled) View.VISIBLE else View.GONE

        fragment.binding!!.loadingView.visibility = view
        if (!isEnabled) {
            // compareAndSet lets only one hide of the loading view navigate back per
            // completed action, however often loading toggles.
            val isChanged = fragment.viewModel
                .actionCompleted.pending.compareAndSet(true, false)

            if (isChanged && !fragment.suppressNavigation) {
                val navController = fragment.findNavController()
                navController.navigate(R.id.backToApprovalsFragment, null, null)
            }
        }
    }
}
