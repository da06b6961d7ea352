/*
 * When the dialog is shown, finds its Material bottom-sheet container view and sets that view's
 * behavior to state 3, which is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully
 * expanded.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener3 implements DialogInterface.OnShowListener
{
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener3(BottomSheetDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(this.dialog.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setState(3);
    }
}
