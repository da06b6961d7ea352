/*
 * Raw Comparator that casts both arguments to String and orders them with NaturalOrder.INSTANCE,
 * so non-strings fail the cast.
 */
package unnamed;

import java.util.Comparator;

public final class StringComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return NaturalOrder.INSTANCE.compare((String) obj, (String) obj2);
    }
}
