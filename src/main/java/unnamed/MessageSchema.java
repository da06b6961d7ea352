/*
 * Contract for the per-type operations on messages of type T: creating, comparing, hashing,
 * merging, making immutable, checking initialization, sizing, and reading or writing through the
 * given input and output types.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema<T> {
    boolean equals(MessageBase first, MessageBase second);

    T newInstance();

    void makeImmutable(T message);

    boolean isInitialized(T message);

    int getHashCode(MessageBase message);

    void mergeFrom(MessageBase target, MessageBase source);

    void writeTo(T message, MessageOutput output, WriteOptions options) throws IOException;

    int getSerializedSize(SerializableMessage message);

    void readFrom(T message, MessageInput input) throws IOException;
}
