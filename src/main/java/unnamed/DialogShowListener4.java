package unnamed;

import android.content.DialogInterface;

import kotlin.Pair;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    public final DialogHelper helper;
    public final androidx.appcompat.app.d dialog;

    public DialogShowListener4(DialogHelper helper, androidx.appcompat.app.d dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // With no current pair nothing is applied. Otherwise only the first value of the pair is
        // passed to the store together with this dialog.
        Pair pair = ThemeColorCache.getCurrent();
        if (pair != null) {
            ListenerRegistry2 listenerRegistry2 = this.helper.store;
            androidx.appcompat.app.d dialog = this.dialog;
            int intValue = ((Number) pair.getFirst()).intValue();
            listenerRegistry2.apply(dialog, intValue);
        }
    }
}
