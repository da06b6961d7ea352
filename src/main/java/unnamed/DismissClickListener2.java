package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public final Function0 action;

    public DismissClickListener2(Function0 function0) {
        super();
        this.action = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        action.invoke();
        dialogInterface.dismiss();
    }
}
