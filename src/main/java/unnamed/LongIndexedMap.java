package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Read-only access to a set of keys and a map, plus a test for a key paired with a Long.
 */
public interface LongIndexedMap {
    Set keys();

    Map valueMap();

    boolean containsEntry(Object key, Long value);
}
