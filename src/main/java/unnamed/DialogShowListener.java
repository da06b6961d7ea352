/*
 * On-show listener that tints an AlertDialog with the first color of the cached theme color pair,
 * through the presenter's store.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;

import kotlin.Pair;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final DialogHelper presenter;

    public DialogShowListener(DialogHelper dialogPresenter, AlertDialog dialog) {
        this.presenter = dialogPresenter;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Pair colorPairForAppTheme = ThemeColorCache.getColors();
        // When no colors are cached, nothing is applied; only the pair's first element is ever
        // used.
        if (colorPairForAppTheme != null) {
            this.presenter.getStore().applyColor(this.dialog, ((Number) colorPairForAppTheme.getFirst()).intValue());
        }
    }
}
