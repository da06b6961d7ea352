/*
 * Comparator that orders spans by where they end in the editor's current text, in ascending order.
 */
package unnamed;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DecorationSpanEndComparator<T> implements Comparator {
    public final MarkdownEditText editor;

    public DecorationSpanEndComparator(MarkdownEditText markdownEditText) {
        this.editor = markdownEditText;
    }

    @Override
    public final int compare(Object first, Object second) {
        MarkdownEditText markdownEditText = this.editor;
        // The text is fetched again on every comparison, so the order follows the editor's text at
        // that moment. Equal end offsets compare as 0.
        return ComparisonsKt.compareValues(EditableSpansKt.requireText(markdownEditText).getSpanEnd(first), EditableSpansKt.requireText(markdownEditText).getSpanEnd(second));
    }
}
