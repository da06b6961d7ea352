/*
 * Lazily builds and caches two views over the backing map of the MapBackedMultimap this object
 * must be: a key set and a map of values. Equality, hashing and string form all go through the
 * cached map view, so two instances compare by map contents rather than by identity.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class AbstractMultimapView implements LongIndexedMap {

    /**
     * Transient caches stay null until the first keys() or valueMap() call, are not serialized,
     * and are built again on first use after deserialization.
     */
    @CheckForNull
    public transient MultimapKeySet keySetCache;

    @CheckForNull
    public transient MultimapAsMap asMapCache;

    @Override
    public final Map valueMap() {
        Map cachedValue = this.asMapCache;
        if (cachedValue == null) {
            // The cast throws ClassCastException for any subclass that is not a MapBackedMultimap.
            MapBackedMultimap this_ = (MapBackedMultimap) this;
            cachedValue = new MultimapAsMap(this_, this_.backingMap);
            this.asMapCache = (MultimapAsMap) cachedValue;
        }
        return cachedValue;
    }

    @Override
    public final Set keys() {
        Set cachedValue = this.keySetCache;
        if (cachedValue == null) {
            MapBackedMultimap this_ = (MapBackedMultimap) this;
            cachedValue = new MultimapKeySet(this_.backingMap);
            this.keySetCache = (MultimapKeySet) cachedValue;
        }
        return cachedValue;
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LongIndexedMap) {
            // Any LongIndexedMap is compared, not only this class, so equality rests solely on the
            // two valueMap views.
            return this.valueMap().equals(((LongIndexedMap) object).valueMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((MultimapAsMap) this.valueMap()).submap.hashCode();
    }

    @Override
    public final String toString() {
        return ((MultimapAsMap) this.valueMap()).submap.toString();
    }
}
