/*
 * Acts as a one-argument callback whose fixed mode decides how the argument is read. Mode 0 reads
 * the argument as a Boolean and stores it in the channel detail fragment's booleanState. Any other
 * mode reads it as a check-in date string. It then fills four repeat labels on the check-ins
 * settings screen and copies each label into that screen's view model. The host fragment must be
 * the type the mode expects, or the cast throws.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.checkIns.create.SelectionOptions
import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment

/**
 * Callback that either sets a boolean state on [ChannelDetailFragment] or fills in the
 * daily/monthly/weekly repeat settings of the check-ins settings screen from a check-in date.
 *
 * @property host Fragment passed in at runtime
 * @property mode 0 = set the channel detail state, any other value = full daily/weekly/monthly update
 */
class ResultHandler4(
    private val host: Fragment,
    private val mode: Int
) : Function1<Any?, Unit> {

    // ==================== CONFIGURATION ====================
    companion object {
        /**
         * Despite its name, this value routes to updateChannelDetailState; every other mode value
         * goes to populateFullRepeatSettings.
         */
        private const val MODE_UPDATE_LABELS = 0
    }

    // ==================== ENTRY POINT ====================
    override fun invoke(arg: Any?) {
        when (mode) {
            // The casts throw if arg is null or of the wrong type for the mode.
            MODE_UPDATE_LABELS -> updateChannelDetailState(arg as Boolean)
            else -> populateFullRepeatSettings(arg as String)
        }
    }

    // ==================== HANDLERS ====================

    private fun updateChannelDetailState(value: Boolean) {
        (host as ChannelDetailFragment).booleanState.set(value)
    }

    private fun populateFullRepeatSettings(checkInDateIso: String) {
        val fragment = host as CheckInsSettingsFragment

        // Options are matched by parsing each option id to an Int and comparing it with the value
        // DateUtils computes. When no id matches, the daily label and view model field are left
        // unchanged.
        val dayOfWeek = DateUtils.getDayOfWeekIndex(checkInDateIso)

        val dailyOption = SelectionOptions
            .daysOfWeekOptions(fragment.viewModel.localization)
            .firstOrNull { it.id.toInt() == dayOfWeek }

        dailyOption?.let {
            fragment.binding.labelTwentyEight.text = it.title
            fragment.viewModel.dailyRepeatLabel = it.title
        }

        // The monthly label is the bare day number, so a date on the 7th gives "7".
        val dayOfMonth = DateUtils.parseLocalDate(checkInDateIso).dayOfMonth
        val monthlyDay = dayOfMonth.toString()
        fragment.binding.labelTwentyNine.text = monthlyDay
        fragment.viewModel.monthlyRepeatLabel = monthlyDay

        // The pair's first value is matched against the week-of-month options. Its second value is
        // matched against the day-of-week options.
        val weekPosition = DateUtils.getWeekPosition(checkInDateIso)

        val weeklyByMonthOption = SelectionOptions
            .weekOfMonthOptions(fragment.viewModel.localization)
            .firstOrNull { it.id.toInt() == weekPosition.first }

        weeklyByMonthOption?.let {
            fragment.binding.labelThirty.text = it.title
            fragment.viewModel.weeklyRepeatLabel = it.title
        }

        val weeklyByWeekOption = SelectionOptions
            .daysOfWeekOptions(fragment.viewModel.localization)
            .firstOrNull { it.id.toInt() == weekPosition.second }

        // As with the daily option, a missing match leaves this label and its view model field
        // untouched.
        weeklyByWeekOption?.let {
            fragment.binding.labelThirtyOne.text = it.title
            fragment.viewModel.weeklyRepeatByWeekLabel = it.title
        }
    }
}
