/*
 * A lite protobuf message with many optional sub-message fields, a repeated item list, a payload
 * byte string and scalar fields. bitField0_ records which sub-messages are present, and the has
 * methods read it, while each getter falls back to the type's default instance when the field is
 * null. dispatch is the one entry point through which the message runtime asks for schema info,
 * new instances, builders, the default instance and the memoized initialization state. setItem
 * swaps an unmodifiable item list for a growable copy before writing into it.
 */
package unnamed;

public final class ProtoRecord2
        extends GeneratedMessageLite2
        implements MessageLiteSchema {

    /**
     * Shared default instance, registered with the runtime by class in the static initializer.
     */
    private static final ProtoRecord2 DEFAULT_INSTANCE = new ProtoRecord2();
    private AppInfo appInfo_;
    private int bitField0_;
    private SessionInfoMessage authInfo_;
    private SkillProfileMessage channelInfo_;
    private DeviceInfo deviceInfo_;
    private ProtoList dummyName_;
    private ByteString3 errorInfo_;
    private ExtraInfo extraInfo_;
    private ProtoList item_;
    private EnumConverter dummyInt_;
    private boolean flag2_;
    private HeaderInfo headerInfo_;
    private MetaInfo metaInfo_;
    private int mode_;
    /**
     * Memoized initialization state that dispatch returns for op 1; it starts at 2, and dispatch
     * overwrites it with 0 or 1.
     */
    private byte m_serializationCache = 2;
    private PageInfoMessage pageInfo_;
    /**
     * Starts as the empty byte string; the constructor also points errorInfo_ at this same value.
     */
    private ByteString3 payload_ = ByteString3.EMPTY;
    private String name_ = "";
    private double rating_;
    private SummaryInfo summaryInfo_;
    private String title_;
    private int titleType_;
    private UserPreferenceMessage trackingInfo_;
    private ProtoMessage versionInfo_;

    static {
        GeneratedMessageLite2.registerDefaultInstance(ProtoRecord2.class, DEFAULT_INSTANCE);
    }

    public ProtoRecord2() {
        // item_ and dummyName_ begin as the same shared empty list, until setItem gives item_ its
        // own copy.
        GrowableObjectList list = (GrowableObjectList) (item_ = GrowableObjectList.EMPTY);
        dummyInt_ = IntArrayList2.EMPTY;
        title_ = "";
        dummyName_ = list;
        flag2_ = true;
        errorInfo_ = payload_;
    }

    // Replaces the list with a growable copy when it is not modifiable before setting the entry.
    public static void setItem(ProtoRecord2 message, int index, ProtoItem protoItem) {
        ProtoList protoList = message.item_;
        if (!protoList.isModifiable()) {
            int size = protoList.size();
            // The new capacity is twice the current size, or 10 when the list is empty; e.g. a
            // 4-element list becomes a copy with capacity 8. The copy replaces item_, so the
            // shared original is not written to.
            int newCapacity = (size == 0) ? 10 : (size + size);
            message.item_ = protoList.mutableCopyWithCapacity(newCapacity);
        }
        message.item_.set(index, protoItem);
    }

    public final HeaderInfo getHeaderInfo() {
        HeaderInfo info = headerInfo_;
        // A null field means unset, and the default instance is returned in its place, so this
        // getter and the others like it never return null.
        return info == null ? HeaderInfo.getDefaultInstance() : info;
    }

    public final MetaInfo getMetaInfo() {
        MetaInfo info = metaInfo_;
        return info == null ? MetaInfo.getDefaultInstance() : info;
    }

    public final UserPreferenceMessage getTrackingInfo() {
        UserPreferenceMessage info = trackingInfo_;
        return info == null ? UserPreferenceMessage.getDefaultInstance() : info;
    }

    public final DeviceInfo getDeviceInfo() {
        DeviceInfo info = deviceInfo_;
        return info == null ? DeviceInfo.getDefaultInstance() : info;
    }

    public final SessionInfoMessage getAuthInfo() {
        SessionInfoMessage info = authInfo_;
        return info == null ? SessionInfoMessage.getDefaultInstance() : info;
    }

    public final ByteString3 getPayload() {
        return payload_;
    }

    // Operation (op - 1): 0 = initialization state, 2 = message info, 3 = new instance,
    // 4 = builder, 5 = default instance; any other value stores the initialization state.
    @Override
    public final Object dispatch(int op, GeneratedMessageLite2 arg) {
        int type = op - 1;
        int cat = type;
        if (type != 0) {
            if (cat == 2) {
                // A fresh array is built on each op-3 call and handed to MessageInfo with
                // DEFAULT_INSTANCE; ProtoItem.class appears in it twice, next to the two singleton
                // entries.
                Object[] arr = {
                    "",
                    "",
                    DefaultValueHolder2.INSTANCE,
                    "",
                    "",
                    "",
                    EnabledPredicate.INSTANCE,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ProtoItem.class,
                    "",
                    "",
                    ProtoItem.class,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                };
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        arr
                );
            }
            if (cat == 3) return new ProtoRecord2();
            if (cat != 4) {
                if (cat != 5) {
                    // Any op besides 1, 3, 4, 5 and 6 stores 1 when arg is non-null and 0 when it
                    // is null, then returns null.
                    if (arg == null)
                        m_serializationCache = 0;
                    else
                        m_serializationCache = 1;
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            // The builder starts from DEFAULT_INSTANCE.
            return new ProtoRecord2Builder(DEFAULT_INSTANCE);
        }
        return m_serializationCache;
    }

    public final String getName() {
        return name_;
    }

    public final ProtoList getItemList() {
        return item_;
    }

    public final boolean hasSummaryInfo() {
        // Each has method tests its own bit of bitField0_, apart from whether the field is null;
        // e.g. bitField0_ = 0x1040 makes hasSummaryInfo and hasHeaderInfo true and every other has
        // method false.
        return (bitField0_ & 0x1000) != 0;
    }

    public final boolean hasChannelInfo() {
        return (bitField0_ & 0x20) != 0;
    }

    public final boolean hasAppInfo() {
        return (bitField0_ & 0x2000) != 0;
    }

    public final boolean hasHeaderInfo() {
        return (bitField0_ & 0x40) != 0;
    }

    public final boolean hasMetaInfo() {
        return (bitField0_ & 0x800) != 0;
    }

    public final boolean hasVersionInfo() {
        return (bitField0_ & 0x80) != 0;
    }

    public final boolean hasTrackingInfo() {
        return (bitField0_ & 0x100) != 0;
    }

    public final boolean hasDeviceInfo() {
        return (bitField0_ & 0x400) != 0;
    }

    public final boolean hasAuthInfo() {
        return (bitField0_ & 0x200) != 0;
    }

    public final int getTitleType() {
        // The stored number is mapped through forNumber, and a mapped 0 is replaced by 1, so this
        // never returns 0.
        int v = TitleTypeMapper.forNumber(titleType_);
        return (v == 0) ? 1 : v;
    }

    public final int getMode() {
        // Same rule as getTitleType: a mapped 0 becomes 1.
        int v = DefaultTextCache.forNumber(mode_);
        return (v == 0) ? 1 : v;
    }

    public final int getItemCount() {
        // Counts item_ only; dummyName_ is not included.
        return item_.size();
    }

    public final ProtoMessage getVersionInfo() {
        ProtoMessage info = versionInfo_;
        return info == null ? ProtoMessage.getDefaultInstance() : info;
    }

    public final SummaryInfo getSummaryInfo() {
        SummaryInfo info = summaryInfo_;
        return info == null ? SummaryInfo.getDefaultInstance() : info;
    }

    public final SkillProfileMessage getChannelInfo() {
        SkillProfileMessage info = channelInfo_;
        return info == null ? SkillProfileMessage.getDefaultInstance() : info;
    }

    public final AppInfo getAppInfo() {
        AppInfo info = appInfo_;
        return info == null ? AppInfo.getDefaultInstance() : info;
    }
}
