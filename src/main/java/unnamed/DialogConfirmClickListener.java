/*
 * Handles the confirm button of a dialog that has a text input. It reads the entered comment,
 * passes false and the comment to the submitter, then closes the dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.text.StringsKt;

public final class DialogConfirmClickListener implements View.OnClickListener {
	public final ObservationApprovalBinding inputField;
	public final ObservationCommentSubmitter callback;
	public final AlertDialog dialog;

	public DialogConfirmClickListener(ObservationCommentSubmitter observationCommentSubmitter, ObservationApprovalBinding observationApprovalBinding, AlertDialog alertDialog) {
		this.inputField = observationApprovalBinding;
		this.callback = observationCommentSubmitter;
		this.dialog = alertDialog;
	}

	@Override
	public final void onClick(View view) {
		String text = String.valueOf(this.inputField.inputText.getText());
		boolean isBlank = StringsKt.isBlank(text);
		// Text that is empty or only whitespace is sent as an empty string; any other text, for
		// example " ok ", is sent unchanged with its spaces.
		String comment = !isBlank ? text : "";
		// The submitter runs before the dialog is dismissed, so it can still use the dialog's
		// state.
		this.callback.invoke(Boolean.valueOf(false), comment);
		this.dialog.dismiss();
	}
}
