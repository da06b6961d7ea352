/*
 * Orders spans by their end offset in the edit text's current text.
 */
package unnamed;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SpanEndComparator<T> implements Comparator {
    public final MarkdownEditText editText;

    public SpanEndComparator(MarkdownEditText markdownEditText) {
        this.editText = markdownEditText;
    }

    @Override
    public final int compare(Object firstSpan, Object secondSpan) {
        // The text is fetched on each comparison; a span that isn't attached gets -1 from
        // getSpanEnd and sorts first.
        return ComparisonsKt.compareValues(EditableSpansKt.requireText(this.editText).getSpanEnd(firstSpan), EditableSpansKt.requireText(this.editText).getSpanEnd(secondSpan));
    }
}
