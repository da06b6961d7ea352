package unnamed;

import android.view.View;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

/**
 * Forwards a click to MarkdownEditText.onMenuItemSelected with the values captured at
 * construction. The clicked view itself is not passed on.
 */
public final class MarkdownEditorClickListener implements View.OnClickListener {
    public final Object extra;
    public final MarkdownEditText editText;
    public final LinkDialogData owner;
    public final androidx.appcompat.app.d dialog;

    public MarkdownEditorClickListener(LinkDialogData owner, androidx.appcompat.app.d dialog,
            MarkdownEditText editText,
            Object extra) {
        this.extra = extra;
        this.editText = editText;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MarkdownEditText.onMenuItemSelected(this.owner, this.dialog, this.editText, this.extra);
    }
}
