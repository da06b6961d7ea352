/*
 * Defers link-dialog setup until the dialog is shown: the constructor captures the owning binding,
 * dialog, editor and payload, and onShow forwards all four to MarkdownEditText.setupLinkDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

public final class MarkdownDialogListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final LinkInputLayoutBinding owner;
    public final MarkdownEditText editor;
    public final Object payload;

    public MarkdownDialogListener(LinkInputLayoutBinding owner, androidx.appcompat.app.AlertDialog dialog, MarkdownEditText editor, Object payload) {
        this.dialog = dialog;
        this.owner = owner;
        this.editor = editor;
        this.payload = payload;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The stored dialog is used; the DialogInterface passed to onShow is ignored.
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        LinkInputLayoutBinding owner = this.owner;
        MarkdownEditText editor = this.editor;
        Object payload = this.payload;
        MarkdownEditText.setupLinkDialog(owner, dialog, editor, payload);
    }
}
