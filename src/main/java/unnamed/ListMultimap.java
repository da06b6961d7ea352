package unnamed;

import java.util.List;

/**
 * Extends LongIndexedMap with getItems, which returns the list of values for a key.
 */
public interface ListMultimap extends LongIndexedMap {
   List getItems(Object key);
}
