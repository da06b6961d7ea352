package com.zalnovik.learning.moreMenu

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.User
import unnamed.AmplitudeEventTracker
import unnamed.AppAnalytics
import unnamed.EmptyDialogAction
import unnamed.byPassConnectivity
import unnamed.isNetworkAvailable
import kotlinx.coroutines.launch

/**
 * The More menu's own card actions, as [MoreMenuContent] remembers them: [LOG_OUT] and [FORGET_ME]
 * (the cases 3 of FragmentValueSupplier8 and 4 of FragmentValueSupplier9, which run these), and the
 * forget-me dialog's confirm step [FORGET_ME_CONFIRM] (case 3 of MultiCaseFunction0).
 */
class MoreMenuAction(private val fragment: MoreMenuFragmentCompose, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            LOG_OUT -> {
                // The host activity must be MainActivity, and it is flagged as logging out before
                // login is launched.
                val context = fragment.activity as MainActivity
                context.isLoggingOut = true
                User.setManuallyLoggedOut(true)
                context.startActivity(
                    Intent(context, LoginActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK makes login the root of a fresh task, so back
                        // cannot return here.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    },
                )
            }
            FORGET_ME_CONFIRM -> {
                // Network state is read before the event is logged and is then handed to the launched
                // coroutine. When the user's data is gone, login starts as after a log-out.
                val vm = fragment.viewModel
                val isOnline = fragment.requireContext().isNetworkAvailable()
                vm.appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.FORGET_ME_ATTEMPT, AmplitudeEventTracker())
                vm.viewModelScope.launch {
                    byPassConnectivity(vm, isOnline)
                    MoreMenuAction(fragment, LOG_OUT).invoke()
                }
            }
            else -> {
                // The tap is logged before the confirmation dialog is shown.
                fragment.viewModel.appAnalytics.logAmplitudeEventWithProperties(
                    AppAnalytics.AmplitudeEventType.TAP_FORGET_ME_IN_SETTINGS,
                    AmplitudeEventTracker()
                )
                fragment.viewModel.systemMessageUtil.createDialog(
                    fragment.requireContext(),
                    R.string.preference_forget_user_alert_title,
                    R.string.preference_forget_user_alert_message,
                    R.string.preference_forget_me,
                    R.string.cancel,
                    MoreMenuAction(fragment, FORGET_ME_CONFIRM),
                    EmptyDialogAction(),
                    true
                )
            }
        }
    }

    companion object {
        const val LOG_OUT = 0
        const val FORGET_ME = 1
        const val FORGET_ME_CONFIRM = 2
    }
}
