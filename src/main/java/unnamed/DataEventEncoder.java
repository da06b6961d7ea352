/*
 * Singleton Encoder for DataEvent values. Its static block builds protobuf tag annotation maps for
 * field numbers 1, 2 and 3 and copies each into a snapshot.
 */
package unnamed;

import java.io.IOException;

public final class DataEventEncoder implements Encoder {
    public static final DataEventEncoder INSTANCE = new DataEventEncoder();

    static {
        MapSnapshots.copyOf(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1, IntEncoding.DEFAULT)));
        MapSnapshots.copyOf(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(2, IntEncoding.DEFAULT)));
        MapSnapshots.copyOf(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(3, IntEncoding.DEFAULT)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object contextArg) throws IOException {
        // Any value that is not a DataEvent fails this cast with ClassCastException.
        DataEvent dataEvent = (DataEvent) value;
        throw null;
    }
}
