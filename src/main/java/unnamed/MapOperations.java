/*
 * Implements MapOps on top of FreezableMap. Every method casts an untyped object to a map or a
 * MapEntryCodec. Together the methods size a map field for encoding, merge one map into another,
 * freeze a map in place and create new empty maps. A map counts as immutable whenever its mutable
 * flag is false, and mergeFrom copies such a map before writing, so a frozen instance is never
 * modified through this class.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapOperations implements MapOps {

    @Override
    public final FreezableMap asMap(Object obj) {
        return (FreezableMap) obj;
    }

    @Override
    public final FreezableMap asMapBuilder(Object obj) {
        return (FreezableMap) obj;
    }

    @Override
    public final int entrySize(int fieldNumber, Object mapObject, Object codecObject) {
        FreezableMap freezableMap = (FreezableMap) mapObject;
        MapEntryCodec codec = (MapEntryCodec) codecObject;
        boolean isEmpty = freezableMap.isEmpty();
        int totalSize = 0;
        if (!isEmpty) {
            // every entry is written with its own tag
            for (Map.Entry mapEntry : (Set<Map.Entry>) freezableMap.entrySet()) {
                Object key = mapEntry.getKey();
                Object value = mapEntry.getValue();
                int tagSize = CodedSizes.computeTagSize(fieldNumber);
                int entrySize = MapEntryCodec.computeEntrySize(codec.entry, key, value);
                // Each pass hands combine the entry size twice, the tag size for fieldNumber and
                // the running total, and the result becomes the new total.
                totalSize = EntrySizes.combine(entrySize, entrySize, tagSize, totalSize);
            }
        }
        return totalSize;
    }


    @Override
    public final MapEntryCodec.Entry<?, ?> getEntryType(Object obj) {
        return ((MapEntryCodec) obj).entry;
    }

    @Override
    public final boolean isImmutable(Object obj) {
        return !((FreezableMap) obj).mutable;
    }

    @Override
    public final FreezableMap mergeFrom(Object obj, Object obj2) {
        FreezableMap freezableMap = (FreezableMap) obj;
        FreezableMap freezableMap2 = (FreezableMap) obj2;
        boolean isEmpty = freezableMap2.isEmpty();
        if (!isEmpty) {
            // A frozen target is swapped for its mutableCopy(), so callers must keep the returned
            // map rather than the one they passed in.
            if (!freezableMap.mutable) {
                freezableMap = freezableMap.mutableCopy();
            }
            freezableMap.checkMutable();
            if (!freezableMap2.isEmpty()) {
                freezableMap.putAll(freezableMap2);
            }
        }
        return freezableMap;
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((FreezableMap) obj).mutable = false;
        return obj;
    }

    @Override
    public final FreezableMap newEmptyMap() {
        // Returns EMPTY_MAP's mutableCopy() instead of EMPTY_MAP itself, so the caller can fill
        // the result.
        return FreezableMap.EMPTY_MAP.mutableCopy();
    }
}
