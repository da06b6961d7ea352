package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Dialog click listener that runs a supplied Kotlin action and then closes the dialog.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function0 onConfirm;

    public ConfirmClickListener(Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The action runs before dismiss, so it still sees the dialog while it is open.
        this.onConfirm.invoke();
        dialogInterface.dismiss();
    }
}
