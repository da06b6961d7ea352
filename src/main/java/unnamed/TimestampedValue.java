/*
 * Message holding an int index and a long timestamp, each with a presence bit in bitField0 that
 * its static setter turns on. A shared default instance is built at class load. newBuilder derives
 * a Builder from it, and k answers the runtime's mode requests.
 */
package unnamed;

public final class TimestampedValue extends B84<TimestampedValue, TimestampedValue.Builder> implements MessageProvider {
    private static volatile ParserCache<TimestampedValue> PARSER;
    private static final TimestampedValue DEFAULT_INSTANCE;
    /**
     * Bit 1 marks index as set and bit 2 marks timestamp. After setTimestamp(v, 5L) alone the
     * field is 2, so hasTimestamp is true and hasIndex is false.
     */
    private int bitField0;
    private int index;
    private long timestamp;

    /**
     * Casts the result of DEFAULT_INSTANCE.r() to Builder, so any other returned type throws
     * ClassCastException.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.r();
    }

    public static void setIndex(TimestampedValue value, int idx) {
        value.bitField0 |= 1;
        value.index = idx;
    }

    public static void setTimestamp(TimestampedValue value, long ts) {
        value.bitField0 |= 2;
        value.timestamp = ts;
    }

    public boolean hasTimestamp() {
        return (bitField0 & 2) != 0;
    }

    public boolean hasIndex() {
        return (bitField0 & 1) != 0;
    }

    /**
     * The mapped value methods[method - 1] picks, for 1 to 7 in order: a new message, a Builder, a
     * three-entry layout, the default, the lazily locked parser, the byte 1, or null. Any other
     * value throws UnsupportedOperationException.
     */
    @Override
    public Object k(int method) {
        switch (TimestampedValueMethodMap.methods[method - 1]) {
            case 1:
                return new TimestampedValue();
            case 2:
                return new Builder();
            case 3: {
                Object[] values = {
                        "", "", ""
                };
                return new RawMessageLayout(DEFAULT_INSTANCE, "", values);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ParserCache p = PARSER;
                if (p == null) {
                    synchronized (TimestampedValue.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new B84.a<>();
                            PARSER = p;
                        }
                    }
                }
                return p;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getIndex() {
        return index;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static TimestampedValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        TimestampedValue instance = new TimestampedValue();
        DEFAULT_INSTANCE = instance;
        B84.p(TimestampedValue.class, instance);
    }

    public static final class Builder extends B84.b<TimestampedValue, TimestampedValue.Builder> implements MessageProvider {
        public Builder() {
            super(TimestampedValue.getDefaultInstance());
        }
    }
}
