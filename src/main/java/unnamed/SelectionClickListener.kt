/*
 * Click listener whose branch is chosen by kind. Kind 0 opens the graphSelection destination with
 * a bundle for a single-choice picker over week-of-month options, built from the view model's
 * recurrence; the label's current text goes in as the only selected item. The other kinds read a
 * position from holder.c() and either call controlView.d with one of two fields plus L, or dismiss
 * w.
 */
package unnamed

import android.view.View
import androidx.media3.ui.PlayerControlView
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.SelectionOptions
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.goals.SelectionModel

/**
 * kind 0 expects MeetingScheduleSettingsFragment. Every other kind expects PlayerControlView.f, and a
 * wrong target fails the cast.
 */
public class SelectionClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    public override fun onClick(v: View) {
        return when (kind) {
            0 -> {
                val fragment = target as MeetingScheduleSettingsFragment
                // Clear and select-all buttons are hidden, and the screen's theme color and the
                // select_option string are passed along; binding!! throws if the fragment's view
                // is gone.
                NavigationHost.getInstance(fragment)
                    .navigate(
                        R.id.graphSelection, createBundle(
                            "selectionModel" to
                                SelectionModel(
                                    SelectionOptions.weekOfMonthOptions(
                                        fragment.viewModel().recurrence()
                                    )
                                ),
                            "selectedItems" to arrayOf(fragment.binding!!.snapToWeekOfMonthLabelToFirstSegment.text.toString()),
                            "themeColor" to fragment.themeColor(),
                            "title" to fragment.getString(R.string.select_option),
                            "isSingleMode" to true,
                            "shouldHideClearButton" to true,
                            "shouldHideSelectAllButton" to true,
                            "additionalInfo" to 11
                        ), null
                    )
                Unit
            }
            else -> {
                val holder = target as PlayerControlView.f
                val position: Int = holder.c()
                val controlView = holder.`this$0`
                // Position 0 pairs s with L and position 1 pairs u with L; any other value,
                // negatives included, dismisses w.
                if (position == 0) {
                    var view2 = controlView.L
                    controlView.d(controlView.s, view2)
                    Unit
                } else if (position == 1) {
                    var view2 = controlView.L
                    controlView.d(controlView.u, view2)
                    Unit
                } else {
                    controlView.w.dismiss()
                }
            }
        }
    }
}
