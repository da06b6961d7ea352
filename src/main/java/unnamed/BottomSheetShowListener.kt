/*
 * Once the dialog is shown, finds the BottomSheetDialog's design_bottom_sheet frame and gives it a
 * transparent background; a dialog of any other type fails the cast.
 */
package unnamed

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Makes the background of the bottom sheet layout transparent.
 */
class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        (dialog as BottomSheetDialog).findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
    }
}
