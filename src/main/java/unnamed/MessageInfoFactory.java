/*
 * Resolves schema info for message classes that extend ProtoLite by asking their instance,
 * obtained via ProtoLite.s, to build it.
 */
package unnamed;

public final class MessageInfoFactory implements ClassResolver {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final MessageInfo getWrapper(Class<?> messageType) {
        if (!ProtoLite.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        try {
            // Failures inside this try, checked or unchecked, become a RuntimeException naming the
            // class; the IllegalArgumentException above is thrown before it.
            return (MessageInfo) ProtoLite.s(messageType.asSubclass(ProtoLite.class))
                    .r(ProtoLite.e.BUILD_MESSAGE_INFO);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    }

    @Override
    public final boolean isSupported(Class<?> messageType) {
        return ProtoLite.class.isAssignableFrom(messageType);
    }
}
