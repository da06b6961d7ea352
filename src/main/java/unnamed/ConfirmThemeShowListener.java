/*
 * When an alert dialog is shown, takes the first value of the cached theme color pair and asks the
 * helper's store to apply it to that dialog. If the cache returns no pair, the dialog keeps its
 * default colors.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;

import kotlin.Pair;

public final class ConfirmThemeShowListener implements DialogInterface.OnShowListener {
    public final DialogHelper helper;
    public final AlertDialog dialog;

    public ConfirmThemeShowListener(DialogHelper helper, AlertDialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Pair pair = ThemeColorCache.getColors();
        if (pair != null) {
            DialogButtonColorApplier listenerRegistry2 = this.helper.getStore();
            AlertDialog dialog = this.dialog;
            // Only the first element of the pair is used, unboxed as an int color.
            int intValue = ((Number) pair.getFirst()).intValue();
            listenerRegistry2.applyColor(dialog, intValue);
        }
    }
}
