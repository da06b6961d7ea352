package unnamed;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SpanEndComparator2<T> implements Comparator {
    public final MarkdownEditText editor;

    public SpanEndComparator2(MarkdownEditText markdownEditText) {
        this.editor = markdownEditText;
    }

    @Override
    public final int compare(Object first, Object second) {
        MarkdownEditText markdownEditText = this.editor;
        return ComparisonsKt.compareValues(EditableSpansKt.requireText(markdownEditText).getSpanEnd(first), EditableSpansKt.requireText(markdownEditText).getSpanEnd(second));
    }
}
