/*
 * Dismisses the held AppCompat dialog fragment whenever the view this listener is set on is
 * clicked.
 */
package unnamed;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
	public final androidx.appcompat.app.AppCompatDialogFragment dialog;

	public DismissOnClickListener(androidx.appcompat.app.AppCompatDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
