package unnamed;

import android.content.DialogInterface;

import kotlin.Pair;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.d dialog;
    public final DialogHelper presenter;

    public DialogShowListener(DialogHelper dialogPresenter, androidx.appcompat.app.d dialog) {
        this.presenter = dialogPresenter;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Pair colorPairForAppTheme = AppThemeColors.getColorPairForAppTheme();
        // Without a theme color pair the dialog keeps its default colors. Only the first color of
        // the pair is applied.
        if (colorPairForAppTheme != null) {
            this.presenter.store.applyColor(this.dialog, ((Number) colorPairForAppTheme.getFirst()).intValue());
        }
    }
}
