/*
 * Dialog click listener whose onClick only reads MarkdownEditText.NO_FLAGS into a local and does
 * nothing with the dialog or the button.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

public final class MarkdownEditorDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MarkdownEditText.NO_FLAGS;
    }
}
