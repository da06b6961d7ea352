package unnamed;

import android.view.View;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

/**
 * Forwards a click to MarkdownEditText.applyLink with the values captured at
 * construction. The clicked view itself is not passed on.
 */
public final class MarkdownEditorClickListener implements View.OnClickListener {
    public final Object extra;
    public final MarkdownEditText editText;
    public final LinkInputLayoutBinding owner;
    public final androidx.appcompat.app.AlertDialog dialog;

    public MarkdownEditorClickListener(LinkInputLayoutBinding owner, androidx.appcompat.app.AlertDialog dialog,
            MarkdownEditText editText,
            Object extra) {
        this.extra = extra;
        this.editText = editText;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MarkdownEditText.applyLink(this.owner, this.dialog, this.editText, this.extra);
    }
}
