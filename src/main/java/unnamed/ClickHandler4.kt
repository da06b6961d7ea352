package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.media3.ui.PlayerControlView
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.goals.SelectionModel

class ClickHandler4(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val i = target as MeetingScheduleSettingsFragment
                i.findNavController().navigate(
                    R.id.graphSelection,
                    bundleOf(
                        "selectionModel" to
                                SelectionModel(SelectionOptions.daysOfMonth(i.viewModel.selectedDay.value ?: "")),
                        "selectedItems" to
                                arrayOf(i.binding!!.labelTwentyNine.text.toString()),
                        "themeColor" to i.themeColor,
                        "title" to
                                i.getString(R.string.select_option),
                        "isSingleMode" to
                                true,
                        "shouldHideClearButton" to
                                true,
                        "shouldHideSelectAllButton" to
                                true,
                        "additionalInfo" to
                                10,
                    ),
                    null
                )
            }

            else -> {
                val me = (target as PlayerControlView.a).`this$0$`
                val player = me.v0
                if (player != null && player.G(29)) {
                    val currentParameters = player.Q()

                    val defaultParameters = ox3.a_4
                    val autoSelectionParameters =
                        currentParameters
                            .a()
                            .b(1)
                            .i(1)
                            .a()
                    player.r(autoSelectionParameters)

                    me.r.e[1] = me.resources.getString(androidx.media3.ui.R.string.exo_track_selection_auto)
                    me.w.dismiss()
                }
            }
        }
    }
}
