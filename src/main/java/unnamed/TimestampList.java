/*
 * Protocol buffer lite message holding an int count with a presence bit and a repeated list of
 * longs. Static helpers change a message directly, and k answers the framework's method requests,
 * such as creating instances and builders or handing out a lazily built shared parser.
 */
package unnamed;

import java.util.List;

public final class TimestampList extends GeneratedMessageLite<TimestampList, TimestampList.Builder> implements MessageProvider {
    private static final TimestampList DEFAULT_INSTANCE;
    private static volatile ParserCache<TimestampList> PARSER = null;
    /**
     * Bit 0 records whether count was set, so hasCount can tell an explicit 0 from an unset field.
     */
    private int bitField0;
    private int count_;
    private LongValueList values_ = LongArrayValueList.EMPTY;

    public static final class Builder extends GeneratedMessageLite.b<TimestampList, TimestampList.Builder> implements MessageProvider {
        public Builder() {
            super(TimestampList.getDefaultInstance());
        }
    }

    public static TimestampList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets the presence bit together with the value; nothing here clears it again.
     */
    public static void setCount(TimestampList message, int i) {
        message.bitField0 |= 1;
        message.count_ = i;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.r();
    }

    public final int getCount() {
        return this.count_;
    }

    public final List<Long> getValuesList() {
        return this.values_;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }

    public static void addAllValues(TimestampList message, List list) {
        LongValueList values = message.values_;
        // A list that is not mutable is first replaced by the result of GeneratedMessageLite.o,
        // and the new values are then appended to whatever list the field holds.
        if (!((ProtoListBase) values).isMutable) {
            message.values_ = GeneratedMessageLite.o(values);
        }
        ProtoListUtils.addAll(message.values_, list);
    }

    @Override
    public final Object k(int i) {
        // The request number is 1-based: ORDINALS[i - 1] maps it to a case, and unmapped cases
        // throw UnsupportedOperationException.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new TimestampList();
            case 2:
                return new Builder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ParserCache<TimestampList> parser = PARSER;
                // Double-checked locking: the volatile read skips the lock once PARSER exists, and
                // the second read inside the class lock stops two threads from each creating a
                // parser.
                if (parser == null) {
                    synchronized (TimestampList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.a<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getValuesCount() {
        return this.values_.size();
    }

    public final long getValues(int i) {
        // The cast requires the field to hold a LongArrayValueList.
        return ((LongArrayValueList) this.values_).getLong(i);
    }

    static {
        TimestampList defaultInstance = new TimestampList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.p(TimestampList.class, DEFAULT_INSTANCE);
    }
}
