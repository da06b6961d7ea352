package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public DialogClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The action runs before dismiss, whatever button index which is.
        action.invoke();
        dialogInterface.dismiss();
    }
}
