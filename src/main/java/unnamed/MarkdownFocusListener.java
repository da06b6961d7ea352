/*
 * Passes each focus change to MarkdownEditText.setStylesBarVisible, with the stored edit text and
 * the new focus flag.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

public final class MarkdownFocusListener implements View.OnFocusChangeListener {
    public final MarkdownEditText editText;

    public MarkdownFocusListener(MarkdownEditText markdownEditText) {
        this.editText = markdownEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MarkdownEditText.setStylesBarVisible(this.editText, hasFocus);
    }
}
