package unnamed;

import com.zalnovik.learning.ui.RichTextEditor;

/**
 * Applies the text to the editor when run. Both are captured at construction time.
 */
public final class EditorTextRunnable implements Runnable {
    public final RichTextEditor editor;
    public final String text;

    public EditorTextRunnable(RichTextEditor richTextEditor, String str) {
        this.editor = richTextEditor;
        this.text = str;
    }

    @Override
    public final void run() {
        this.editor.applyText(this.text);
    }
}
