package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public DialogClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The action runs before dismiss, whatever button index i is.
        action.invoke();
        dialogInterface.dismiss();
    }
}
