/*
 * When the dialog appears, tints it with the first color of the cached theme pair through the
 * presenter's store. With no cached pair, the dialog keeps its default look.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;

import kotlin.Pair;

public final class ReminderThemeShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final DialogHelper presenter;

    public ReminderThemeShowListener(final DialogHelper presenter, final AlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        final Pair tag = ThemeColorCache.getColors();
        if (tag != null) {
            // The pair's first entry is read as a Number and narrowed to an int. The second entry
            // is not used.
            this.presenter.getStore().applyColor(this.dialog, ((Number) tag.getFirst()).intValue());
        }
    }
}
