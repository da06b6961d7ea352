/*
 * One click listener serves two fragments, and clickKind picks which one the target is cast to.
 * Kind 0 switches a MaterialDatePicker's input mode; any other kind reloads a
 * NotificationListFragment.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalnovik.learning.notificationCenter.NotificationListFragment
import com.google.android.material.datepicker.MaterialDatePicker

class DispatchingClickListener2(
    private val target: Fragment,
    private val clickKind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickKind) {
            0 -> {
                // Switches the picker between its two input modes.
                val picker = target as MaterialDatePicker<*>
                picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete())
                picker.headerToggleButton.toggle()
                // A mode of 1 becomes 0, and any other mode becomes 1.
                picker.inputMode = if (picker.inputMode == 1) 0 else 1
                picker.updateToggleContentDescription(picker.headerToggleButton)
                picker.startPickerFragment()
            }
            else -> {
                val target = target as NotificationListFragment
                if (FragmentExtensionsKt.checkNetworkOrToast(target)) {
                    // The clicked view is hidden only when the network check passes; otherwise it
                    // stays visible and nothing reloads.
                    view.setVisibility(View.GONE)
                    target.getViewModel().reload()
                }
            }
        }
    }
}
