/*
 * Dialog button listener that runs the stored action, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class RunAndDismissClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public RunAndDismissClickListener(Function0 function0) {
        super();
        this.action = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so every button does the same.
        action.invoke();
        dialogInterface.dismiss();
    }
}
