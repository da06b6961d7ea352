/*
 * Acts on the dialog given to its constructor: on show it finds the Material design_bottom_sheet
 * view in that dialog and gets that view's BottomSheetBehavior to set the sheet's state.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R$id;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Expands the bottom sheet of the dialog whenever the dialog is shown.
 */
public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog dialog;

    public BottomSheetExpandListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The DialogInterface argument is ignored, so this listener belongs on the dialog it was
        // built with.
        BottomSheetDialog dialog = this.dialog;
        View bottomSheet = dialog.findViewById(R$id.design_bottom_sheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.L(BottomSheetBehavior.STATE_EXPANDED); // Force full expansion
    }
}
