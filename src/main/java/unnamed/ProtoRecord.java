/*
 * Protocol-buffer style message with scalar, string, nested, repeated-entry and packed enum
 * fields, registered with the base class as a shared default instance. Its dynamicMethod answers
 * the base class's per-operation requests.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessageLite2 implements MessageLiteSchema {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int bitField0_;
    private int type_;
    private NestedRecord nestedMessage_;
    private int mode_;
    private int status_;
    private int format_;
    private ProtoList entries_ = GrowableObjectList.EMPTY;
    /**
     * -1 marks the serialized size as not yet computed.
     */
    private int memoizedSize = -1;
    private String name_ = "";
    private EnumConverter values_ = IntArrayList2.EMPTY;
    private String stringValue_ = "";

    static {
        GeneratedMessageLite2.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    // i is the protobuf method id, counted from one
    @Override // unnamed.GeneratedMessageLite2
    public final Object dynamicMethod(int i, GeneratedMessageLite2 message) {
        // After shifting to zero-based: 0 reports initialized, 2 builds the field layout, 3 makes
        // a new message, 4 a builder and 5 returns the default instance. Both 1 and every other
        // value give null. For example, i = 4 becomes 3 and yields a new ProtoRecord.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            return null;
                        }
                        return ProtoRecord.DEFAULT_INSTANCE;
                    }
                    return new ProtoRecordBuilder(ProtoRecord.DEFAULT_INSTANCE);
                }
                return new ProtoRecord();
            }
            // The verifier objects and the entry class sit at fixed positions in this array among
            // the other entries.
            Object[] os = {"", "", TypeVerifier.INSTANCE, "", RecordEntry.class, "", "", "", "", ModeVerifier.INSTANCE, "", StatusVerifier.INSTANCE,
                    "", "", "", FormatVerifier.INSTANCE};
            ProtoRecord defaultInstance = ProtoRecord.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance,
                    "",
                    os);
        }
        return (byte) 1;
    }
}
