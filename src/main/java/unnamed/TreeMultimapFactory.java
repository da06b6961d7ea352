/*
 * A multimap builder stage that backs each new map with a TreeMap ordered by the stored
 * KeyOrdering, so keys iterate in that order.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public final class TreeMultimapFactory extends MultimapBuilders.KeysStage<Object> {
    public final KeyOrdering comparator;

    public TreeMultimapFactory(KeyOrdering comparator) {
        this.comparator = comparator;
    }

    @Override
    public final <K, V> Map<K, Collection<V>> createMap() {
        return new TreeMap<>(this.comparator);
    }
}
