/*
 * Enumerates the entries of a ConfigStore snapshot, handing out a new HashMap copy of each map.
 */
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class MapEnumeration implements Enumeration {

    public final Enumeration<Map<String, ConfigEntry>> enumeration;

    public MapEnumeration(ConfigStore.Snapshot snapshot) {
        this.enumeration = Collections.enumeration(snapshot.entries);
    }

    @Override
    public final boolean hasMoreElements() {
        return this.enumeration.hasMoreElements();
    }

    @Override
    public final Object nextElement() {
        // Returns a shallow copy, so changing it leaves the snapshot's map as it was. Past the
        // end, the wrapped enumeration throws NoSuchElementException.
        return new HashMap(this.enumeration.nextElement());
    }
}
