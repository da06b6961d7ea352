package unnamed

import android.widget.CompoundButton

class DoNotShowCheckedListener(
    private val activity: LoginMessageBottomSheet
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        with(activity.loginMessageActivityViewModel) {
            // Logged on every toggle in either direction; the flag follows the new checked state.
            appAnalytics.logAmplitudeEvent(AnalyticsEvent.TOGGLE_DO_NOT_SHOW_IN_CUSTOM_LOGIN_MESSAGE)
            neverShowDialogAgain = isChecked
        }
    }
}
