/*
 * When the filter fragment's dialog is shown, this finds the Material bottom sheet view in it and
 * has accessibility services announce the bottom_sheet string.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.ui.GenericFilterBottomFragment
import com.google.android.material.R as MaterialR

/** Labels the bottom sheet view once the filter dialog is shown. */
class BottomSheetAccessibilityListener(val fragment: GenericFilterBottomFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The fragment's own dialog is read. A null dialog or a missing sheet view skips the
        // announcement.
        val dialog: Dialog? = fragment.dialog
        val bottomSheet =
            dialog
                ?.findViewById<View>(MaterialR.id.design_bottom_sheet)
        bottomSheet?.let {
            it.announceForAccessibility(fragment.getString(R.string.bottom_sheet))
        }
    }
}
