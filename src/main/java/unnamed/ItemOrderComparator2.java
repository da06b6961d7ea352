/*
 * Orders binding contexts so that UndefinedValue entries sort after all others. When no ranker is
 * set, defined pairs compare by their sort keys. Otherwise the ranker scores the pair under
 * config, and the normalized score becomes the result.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ItemOrderComparator2 implements Comparator {
    public final PlatformChannel ranker;
    public final Result2 config;

    public ItemOrderComparator2(PlatformChannel ranker, Result2 config) {
        this.ranker = ranker;
        this.config = config;
    }

    @Override
    public final int compare(Object a0, Object a1) {
        BindingContext left = (BindingContext) a0;
        BindingContext right = (BindingContext) a1;

        // For example, [undefined, a] sorts to [a, undefined], and two undefined entries compare
        // as equal.
        boolean leftUndef = left instanceof UndefinedValue;

        if (leftUndef) {
            if (!(right instanceof UndefinedValue)) {
                return 1;
            }
            return 0;
        } else if (right instanceof UndefinedValue) {
            return -1;
        }

        PlatformChannel r = this.ranker;
        if (r == null) {
            return left.getSortKey().compareTo(right.getSortKey());
        }

        // The ranker gets the pair as a two-element list, left first, so the score's sign is read
        // relative to left.
        BindingContext[] boxedArgs = new BindingContext[] {left, right};
        List<BindingContext> contexts = Arrays.asList(boxedArgs);
        ScoringedItem scored = r.rank(this.config, contexts);

        // The normalized value is narrowed to int; only the sign of the result decides the order.
        return (int) ScoreMath.normalize(scored.value());
    }
}
