/*
 * Orders KeyedItem objects by the value the held layout object's c returns for each item's key,
 * compared with ComparisonsKt.compareValues. compareValues treats null as smallest, so with the
 * swapped arguments items whose value is null sort last.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator<T> implements Comparator {
    public final androidx.compose.foundation.lazy.layout.a layout;

    public KeyComparator(androidx.compose.foundation.lazy.layout.a aVar) {
        this.layout = aVar;
    }

    // Descending order: the second item's value is compared first.
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(this.layout.c(((KeyedItem) obj2).getKey()), this.layout.c(((KeyedItem) obj).getKey()));
    }
}
