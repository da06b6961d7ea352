/*
 * List multimap whose wrapList returns a view of a key's values. It takes the stored collection,
 * or a fresh ArrayList with capacity 3 when the key has none, and wraps it in a random-access or
 * plain keyed list according to the list's type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class WrappingListMultimap extends BaseListMultimap implements MultiValueListMap {
    @Override
    public final List wrapList(Object obj) {
        Collection collection = (Collection) this.map.get(obj);
        // The new empty list is not put into the map here; storing it is left to the wrapper
        // returned.
        List list = (List) (collection == null ? new ArrayList(3) : collection);
        return list instanceof RandomAccess ? new RandomAccessKeyedList(this, obj, list, null) : new KeyedList(this, obj, list, null);
    }

    public WrappingListMultimap(MultimapBackingMap multimapBackingMap) {
        super(multimapBackingMap);
    }
}
