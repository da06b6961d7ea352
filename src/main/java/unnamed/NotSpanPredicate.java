package unnamed;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;

import kotlin.jvm.functions.Function1;

public final class NotSpanPredicate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        int i = MarkdownEditText.classInitMarker;
        // Returns true for anything that is not a BulletSpan2, including null.
        return Boolean.valueOf(!(obj instanceof BulletSpan2));
    }
}
