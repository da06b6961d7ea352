/*
 * When the sign-in dialog is shown, swaps its positive button's click handling for a
 * BasicAuthSubmitListener. A tap then no longer closes the dialog by itself, and it stays open
 * until both fields are filled.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class BasicAuthShowListener implements DialogInterface.OnShowListener {
    public final View view;
    public final AlertDialog dialog;
    public final Function2 clickListener;

    public BasicAuthShowListener(
            final View view,
            final AlertDialog dialog,
            final Function2 clickListener
    ) {
        this.dialog = dialog;
        this.view = view;
        this.clickListener = clickListener;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        final AlertDialog dialog = this.dialog;
        // The button exists only once the dialog is shown, hence this work waits for onShow.
        final View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final Function2 clickListener = this.clickListener;
        final View button = this.view;

        positiveButton.setOnClickListener(
                new BasicAuthSubmitListener(button, dialog, clickListener)
        );
    }
}
