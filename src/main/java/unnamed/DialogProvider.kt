/*
 * DialogProvider shows the unfollow-channel confirmation alert for the detail fragment, with
 * LazySupplier(fragment, 0) and CancelAction as its actions. DatePickerViewProvider returns the
 * picker holder's current view.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import com.zalnovik.learning.util.datePicker.CustomDatePickerDialog

class DialogProvider internal constructor(private val fragment: ChannelDetailFragment) : Function0<Unit> {
    override fun invoke() {
        this.fragment.systemMessageUtil.createAlertDialog(
            this.fragment.requireContext(), this.fragment.resources.getString(R.string.unfollow_channel_alert_title),
            this.fragment.resources.getString(R.string.unfollow_channel_alert_description, this.fragment.viewModel.nameFilter.value.channelName ?: ""), R.string.playlist_unfollow,
            R.string.cancel, LazySupplier(this.fragment, 0), CancelAction(), true
        )
    }
}

class DatePickerViewProvider internal constructor(private val dialog: CustomDatePickerDialog) : Function0<Any?> {
    override fun invoke(): Any? {
        return this.dialog.pickerHolder.view
    }
}
