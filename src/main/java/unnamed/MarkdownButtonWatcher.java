package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

/**
 * Re-evaluates the link button through MarkdownEditText.updateLinkButton whenever the text
 * changes.
 */
public final class MarkdownButtonWatcher implements TextWatcher {
    public final Button button;
    public final LinkInputLayoutBinding linkDialogData;

    public MarkdownButtonWatcher(Button button, LinkInputLayoutBinding linkDialogData) {
        this.button = button;
        this.linkDialogData = linkDialogData;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        MarkdownEditText.updateLinkButton(this.button, this.linkDialogData);
    }
}
