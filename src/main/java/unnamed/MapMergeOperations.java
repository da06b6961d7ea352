/*
 * TableOperations over MapFieldData, which carries an isMutable flag. insert merges a source map
 * into a target and copies the target first when it is frozen. get freezes a map in place and
 * returns it, and isImmutable reads the flag.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapMergeOperations implements TableOperations {
    @Override
    public final MapFieldData toMutableMap(Object obj) {
        // Only a cast; the same object is returned and nothing is copied here.
        return (MapFieldData) obj;
    }

    @Override
    public final MapFieldData newMap() {
        AbstractMap empty = MapFieldData.EMPTY;
        MapFieldData map;
        // When MapFieldData.EMPTY has no entries a plain new map is returned; otherwise a copy of
        // EMPTY is made and marked mutable.
        if (empty.isEmpty()) {
            map = new MapFieldData();
        } else {
            map = new MapFieldData(empty);
            map.isMutable = true;
        }
        return map;
    }

    @Override
    public final MapFieldData toMap(Object obj) {
        return (MapFieldData) obj;
    }

    @Override
    public final boolean isImmutable(Object obj) {
        return !((MapFieldData) obj).isMutable;
    }

    @Override
    public final MapFieldData insert(Object target, Object source) {
        MapFieldData map = (MapFieldData) target;
        MapFieldData other = (MapFieldData) source;
        // An empty source returns the target unchanged, even when it is frozen.
        if (!other.isEmpty()) {
            // A frozen target is never written to. It is replaced by a new map if empty, or by a
            // mutable copy if it has entries.
            if (!map.isMutable) {
                if (map.isEmpty()) {
                    map = new MapFieldData();
                } else {
                    map = new MapFieldData(map);
                    map.isMutable = true;
                }
            }
            map.ensureMutable();
            if (!other.isEmpty()) {
                // By the Map contract, source entries replace target entries with equal keys.
                map.putAll(other);
            }
        }
        return map;
    }

    @Override
    public final void checkEntry(Object obj) {
        ((MapEntryBox) obj).getClass();
    }

    @Override
    public final int indexOf(int fieldNumber, Object mapData, Object metadata) {
        MapFieldData map = (MapFieldData) mapData;
        MapEntryBox entryBox = (MapEntryBox) metadata;
        if (!map.isEmpty()) {
            Iterator it = map.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey();
                entry.getValue();
                entryBox.getClass();
                WireFormatSizes.tagSize(fieldNumber);
                throw null;
            }
        }
        return 0;
    }

    @Override
    public final Object get(Object obj) {
        MapFieldData map = (MapFieldData) obj;
        // Freezes the map in place, so a later insert into it works on a copy.
        map.isMutable = false;
        return map;
    }
}
