package unnamed;

public class LazyMessageField {

    /** This field holds non-null, lite message value if the field has been initialized. */
    public volatile ProtoMessageLite value;

    /** This field holds serialized bytes of the field. */
    public volatile ByteString2 unknownFields;

    static {
        ProtoInitializer.init();
    }

    /** Returns the value, setting it to the given default instance if it has not been initialized. */
    public final ProtoMessageLite getOrInit(ProtoMessageLite defaultInstance) {
        // Double-checked locking. Both fields are volatile, so a value set under the lock is seen
        // by other threads.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = defaultInstance;
                    // A freshly defaulted value has no serialized form yet, so the bytes start
                    // empty.
                    unknownFields = ByteString2.EMPTY;
                }
            }
        }
        return value;
    }

    public final ByteString2 getUnknownFields() {
        if (unknownFields != null) {
            return unknownFields;
        }
        // Serializes lazily and caches the result. An uninitialized field yields EMPTY.
        synchronized (this) {
            if (unknownFields != null) {
                return unknownFields;
            }
            if (value == null) {
                unknownFields = ByteString2.EMPTY;
            } else {
                unknownFields = value.toByteString();
            }
            return unknownFields;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The following comparing logic tries to avoid initializing the non-initialized field.
        if (!(o instanceof LazyMessageField)) {
            return false;
        }

        LazyMessageField other = (LazyMessageField) o;
        ProtoMessageLiteOrBuilder value = this.value;
        ProtoMessageLiteOrBuilder otherValue = other.value;

        if (value == null && otherValue == null) {
            // If both of the fields are not initialized, compare the serialized bytes.
            return getUnknownFields().equals(other.getUnknownFields());
        }

        // Compare the initialized fields
        if (value != null && otherValue != null) {
            return value.equals(otherValue);
        }

        if (value != null) {
            // When only one side is initialized, the other side is initialized to its default
            // instance as a side effect of comparing.
            return value.equals(other.getOrInit(value.getDefaultInstanceForType()));
        } else {
            return getOrInit(otherValue.getDefaultInstanceForType()).equals(otherValue);
        }
    }

    @Override
    public int hashCode() {
        // Constant because equals may compare either parsed messages or bytes. No per-field hash
        // could agree with both without initializing the field.
        return 1;
    }
}
