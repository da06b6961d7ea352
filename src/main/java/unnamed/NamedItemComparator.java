/*
 * Orders cache-metadata named items by calling compareTo on their names; other types fail the
 * cast, and a null first name throws.
 */
package unnamed;

import java.util.Comparator;

public final class NamedItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        CacheMetadata.NamedItem namedItem = (CacheMetadata.NamedItem) obj;
        CacheMetadata.NamedItem namedItem2 = (CacheMetadata.NamedItem) obj2;
        return namedItem.getName().compareTo(namedItem2.getName());
    }
}
