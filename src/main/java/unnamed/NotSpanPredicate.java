package unnamed;

import io.noties.markwon.core.spans.BulletListItemSpan;

import kotlin.jvm.functions.Function1;

public final class NotSpanPredicate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Returns true for anything that is not a BulletListItemSpan, including null.
        return Boolean.valueOf(!(obj instanceof BulletListItemSpan));
    }
}
