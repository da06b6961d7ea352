/*
 * Entry-set view over an ImmutableMap. Membership is answered by looking the key up in the map.
 * Copying and iteration go through an ImmutableEntryList built from this set on first use and
 * cached in the inherited asList field, so the three list-based methods share one list.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class ImmutableEntrySet2 extends AbstractSetView {
    public final transient ImmutableMap map;
    public final transient Object[] entries;
    public final transient int size;

    public ImmutableEntrySet2(ImmutableMap map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // Size is fixed at 1 here and does not depend on the length of entries.
        this.size = 1;
    }

    @Override
    public final int copyIntoArray(int index, Object[] destArray) {
        ImmutableListBase asList = this.asList;
        if (asList == null) {
            ImmutableEntryList immutableEntryList = new ImmutableEntryList(this);
            this.asList = immutableEntryList;
            asList = immutableEntryList;
        }

        return asList.copyIntoArray(index, destArray);
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        boolean result = false;
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its value is non-null and equals the map's value for its
            // key. Null-valued entries, and objects that are not a Map.Entry, always give false.
            if (value != null && value.equals(this.map.get(key))) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ImmutableListIterator listIterator() {
        ImmutableListBase asList = this.asList;
        if (asList == null) {
            ImmutableEntryList immutableEntryList = new ImmutableEntryList(this);
            this.asList = immutableEntryList;
            asList = immutableEntryList;
        }
        return asList.listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase asList = this.asList;
        if (asList == null) {
            ImmutableEntryList immutableEntryList = new ImmutableEntryList(this);
            this.asList = immutableEntryList;
            asList = immutableEntryList;
        }
        // Returns the same kind of iterator as listIterator, starting at index 0.
        return asList.listIterator(0);
    }
}
