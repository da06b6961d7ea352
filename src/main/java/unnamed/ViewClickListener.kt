package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.media3.ui.PlayerControlView
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.goals.SelectionModel

class ViewClickListener(
    private val p: Any,
    private val switchingField: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (switchingField) {
            0 -> {
                        val settingsFragment = p as MeetingScheduleSettingsFragment
                        NavigationUtils.findNavController(settingsFragment).navigate(
                            R.id.graphSelection,
                            bundleOf(
                                Pair(
                                    "selectionModel",
                                    SelectionModel(CreateCheckInViewModel.SelectionOptions.daysOfWeekOptions(settingsFragment.viewModel.getLocalization()))
                                ),
                                Pair(
                                    "selectedItems", arrayOf(
                                        settingsFragment.binding!!.labelThirtyOne.text.toString()
                                    )
                                ),
                                Pair("themeColor", settingsFragment.themeColor),
                                Pair("title", settingsFragment.getString(R.string.select_option)),
                                Pair("isSingleMode", true),
                                Pair("shouldHideClearButton", true),
                                Pair("shouldHideSelectAllButton", true),
                                Pair("additionalInfo", 12)
                            ),
                            null
                        )
                    }
            else -> {
                        val controlView = (p as PlayerControlView.i).`this$0$`
                        val player = controlView.v0
                        if (player != null && player.G(29)) {
                            val currentParameters = player.Q()
                            player.r(currentParameters.a().b(3).d().f().h().a())
                            controlView.w.dismiss()
                        }
                    }
        }
    }
}
