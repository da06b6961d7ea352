/*
 * Lite generated-message class for an event with integer fields, flags, a timestamp, three strings
 * that default to empty and a nested payload. The static block registers the default instance
 * after that field has been assigned.
 */
package unnamed;

public final class ProtoEvent extends GeneratedMessageLite2 implements MessageLiteSchema {
    private static final ProtoEvent DEFAULT_INSTANCE = new ProtoEvent();
    private int bitField;
    private int eventType;
    private int sequence;
    private EventPayload payload;
    private boolean enabled;
    private int eventId;
    private boolean deleted;
    private boolean flagged;
    private boolean synced;
    private long timestamp;
    private String name = "";
    private String code = "";
    private String title = "";

    static {
        GeneratedMessageLite2.registerDefaultInstance(ProtoEvent.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated message operations by index
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite2 arg0) {
        // Same dispatch as the other lite records: methodToInvoke 1 gives the constant byte 1, 3
        // gives schema info whose objects array includes two verifiers, 4 a new instance, 5 a
        // builder and 6 the default; any other value gives null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = {"", "", "", "", "", EventTypeVerifier.INSTANCE, "", "", "", "", EventIdVerifier.INSTANCE, "", "",
                    "", ""};
            return new MessageSchemaInfo(ProtoEvent.DEFAULT_INSTANCE, "", objects);
        }
        if (i == 3) {
            return new ProtoEvent();
        }
        if (i == 4) {
            return new ProtoEventBuilder(ProtoEvent.DEFAULT_INSTANCE);
        }
        if (i != 5) {
            return null;
        }
        return ProtoEvent.DEFAULT_INSTANCE;
    }
}
