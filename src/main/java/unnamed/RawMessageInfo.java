package unnamed;

/**
 * Message info holding a default instance, an encoded info string and its objects.
 */
public final class RawMessageInfo implements MessageInfo2 {
    public final ProtoMessageOrBuilder defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    /**
     * Constructs a RawMessageInfo instance.
     */
    public RawMessageInfo(
            ProtoMessageOrBuilder defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;

        char first = info.charAt(0);
        if (first < 0xD800) {
            this.flags = first;
        } else {
            // Chars from 0xD800 up carry 13 bits each, lowest bits first.
            int result = first & 0x1fff;
            int shift = 13;
            int index = 1;
            char c;
            for (; (c = info.charAt(index++)) >= 0xD800; shift += 13) {
                result |= (c & 0x1fff) << shift;
            }
            this.flags = result | (c << shift);
        }
    }

    @Override
    public ProtoSyntax getSyntax() {
        if ((flags & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        return (flags & 4) == 4
                ? ProtoSyntax.EDITIONS
                : ProtoSyntax.PROTO3;
    }

    @Override
    public boolean hasMessageSetFlag() {
        return (flags & 2) == 2;
    }

    public String getInfo() {
        return info;
    }

    public Object[] getObjects() {
        return objects;
    }

    /**
     * Returns the default instance of the corresponding class.
     */
    @Override
    public ProtoMessageOrBuilder getDefaultInstance() {
        return defaultInstance;
    }
}
