/*
 * Operations on map field values: entry metadata, conversion between mutable and immutable forms,
 * merging a source into a destination, and serialized size per entry.
 */
package unnamed;

public interface MapSchema {
    MapFieldEntry.EntryData<?, ?> forMapMetadata(Object obj);

    Object toMutable(Object mutable);

    MapData toImmutable(Object immutable);

    MapData mergeFrom(Object destination, Object source);

    int getSerializedSize(int fieldNumber, Object key, Object value);
}
