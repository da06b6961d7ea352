/*
 * Caches the map's entry-set and values views in transient fields, building each on first request
 * and returning that same instance afterwards. Because both fields are transient, they start null
 * again after deserialization and are rebuilt on demand.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class AbstractCachedMap extends AbstractMap {
    @CheckForNull
    public transient EntrySetView entrySet;
    @CheckForNull
    public transient ValuesView valuesCache;

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        EntrySetView entrySetView = this.entrySet;
        if (entrySetView == null) {
            // Building the entry-set view requires this instance to be a CachedMapImpl; any other
            // subclass fails this cast with ClassCastException.
            CachedMapImpl map = (CachedMapImpl) this;
            return this.entrySet = new EntrySetView(map);
        }
        return entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        ValuesView values = this.valuesCache;
        if (values != null) {
            return values;
        }
        values = new ValuesView(this);
        this.valuesCache = values;
        return values;
    }
}
