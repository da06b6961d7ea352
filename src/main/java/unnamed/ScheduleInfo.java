/*
 * A message class with a timestamp, a name and presence bits, sharing one default instance that
 * the static block passes to GeneratedMessageLite.p. k translates a numbered request through
 * ScheduleInfoSwitch.map into a new instance, a Builder seeded with the default instance, the
 * default instance itself, a RawMessageInfo or one lazily created parser.
 */
package unnamed;

public final class ScheduleInfo extends GeneratedMessageLite<ScheduleInfo, ScheduleInfo.Builder> implements ObjectWrapper
{
    private static final ScheduleInfo DEFAULT_INSTANCE;
    private static volatile ParserCache<ScheduleInfo> PARSER;
    private int bitField0_;
    private long timestamp_;
    private String name_;
    
    static {
        GeneratedMessageLite.p(ScheduleInfo.class, (DEFAULT_INSTANCE = new ScheduleInfo()));
    }
    
    public ScheduleInfo() {
        // name_ starts non-null, while timestamp_ and bitField0_ start at zero.
        this.name_ = "";
    }
    
    public static ScheduleInfo getDefaultInstance() {
        return ScheduleInfo.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object k(int n) {
        // An out-of-range n throws ArrayIndexOutOfBoundsException from the table lookup; mapped
        // values outside 1 to 7 throw UnsupportedOperationException.
        switch (ScheduleInfoSwitch.map[n - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte) 1;
            }
            case 5: {
                ParserCache parser = ScheduleInfo.PARSER;
                // The volatile field plus the recheck under the class lock leave exactly one
                // parser even when threads race here.
                if (parser == null) {
                    synchronized (ScheduleInfo.class) {
                        parser = ScheduleInfo.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.a<>();
                            ScheduleInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return ScheduleInfo.DEFAULT_INSTANCE;
            }
            case 3: {
                Object[] objects = { "", "", "" };
                return new RawMessageInfo(ScheduleInfo.DEFAULT_INSTANCE, "", objects);
            }
            case 2: {
                return new Builder(getDefaultInstance());
            }
            case 1: {
                return new ScheduleInfo();
            }
        }
    }

    public final static class Builder extends GeneratedMessageLite.b<ScheduleInfo, ScheduleInfo.Builder> implements ObjectWrapper
    {
        public Builder(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }
}
