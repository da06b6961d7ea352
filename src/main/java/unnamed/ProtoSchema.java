/*
 * Contract for a per-type schema that carries a message through its whole life: creating it,
 * parsing it from a byte range, merging, writing, sizing, hashing, comparing, checking
 * initialization and freezing it.
 */
package unnamed;

import java.io.IOException;

public interface ProtoSchema<T> {
    void makeImmutable(Object msg);
    int getSerializedSize(GeneratedMessageLite2 msg);
    int computeHashCode(GeneratedMessageLite2 msg);
    Object newInstance();
    void writeTo(Object msgData, ProtoWriterContract writer) throws IOException;
    boolean isEqualMessage(GeneratedMessageLite2 first, GeneratedMessageLite2 second);
    boolean isInitialized(Object msgData);
    void readFrom(Object msgData, byte[] data, int offset, int length, PendingEvent extensionRegistry) throws IOException;
    void mergeInto(Object msgData, Object other);
}
