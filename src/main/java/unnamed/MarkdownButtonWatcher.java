/*
 * Keeps a button in step with a text field by calling MarkdownEditText.updateLinkButton, with the
 * button and the link dialog binding, on every text change. The before and after callbacks do
 * nothing, so the update runs once per edit, from onTextChanged, after the new characters are in
 * place.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

public final class MarkdownButtonWatcher implements TextWatcher {
    public final Button button;
    public final LinkInputLayoutBinding linkDialogData;

    public MarkdownButtonWatcher(Button button, LinkInputLayoutBinding linkDialogData) {
        this.button = button;
        this.linkDialogData = linkDialogData;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable text) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        MarkdownEditText.updateLinkButton(this.button, this.linkDialogData);
    }
}
