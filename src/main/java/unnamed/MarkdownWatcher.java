/*
 * Text watcher that reacts only in onTextChanged, where it calls MarkdownEditText.updateLinkButton
 * with the stored button and link-input binding after every edit; the before and after callbacks
 * do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

public final class MarkdownWatcher implements TextWatcher {
    public final Button button;
    public final LinkInputLayoutBinding editor;

    public MarkdownWatcher(Button button, LinkInputLayoutBinding linkDialogData) {
        this.button = button;
        this.editor = linkDialogData;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        MarkdownEditText.updateLinkButton(this.button, this.editor);
    }
}
