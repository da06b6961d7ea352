/*
 * Builds and caches one message schema per message class. schemaFor first checks that the class is
 * lite-generated or, when the full base class is loaded, full-generated. It then fetches message
 * info and chooses a schema by message-set wire format, lite or full runtime, and proto2 or proto3
 * syntax. The new schema is published with putIfAbsent, so concurrent callers asking for the same
 * class share whichever schema was stored first.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Singleton registry of schema for message types. Schemata are created on-demand. */
public final class SchemaRegistry {

    public static final SchemaRegistry DEFAULT_INSTANCE = new SchemaRegistry();

    /** Keyed by {@link Class} */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();

    /** Used to build schema for message information. */
    public final MessageInfoFactory messageInfoFactory;

    public SchemaRegistry() {
        this.messageInfoFactory = new MessageInfoFactory();
    }

    @SuppressWarnings("unchecked")
    public final <T> MessageSchema<T> schemaFor(Class<T> messageType) {
        // A null messageType fails here before the cache lookup, where ConcurrentHashMap.get would
        // also throw on a null key.
        Charsets2.checkNotNull(messageType, "messageType");
        ConcurrentHashMap cache = schemaCache;
        MessageSchema schema = (MessageSchema) cache.get(messageType);
        // A cached schema skips the class checks, the factory and construction entirely.
        if (schema == null) {
            MessageInfoFactory factory = messageInfoFactory;
            Class<?> generatedClass = SchemaUtil2.generatedMessageClass;
            // When the full base class is null, the inner check is skipped, so any non-lite class
            // is accepted.
            if (!GeneratedLiteMessage.class.isAssignableFrom(messageType)) {
                Class fullMessageClass = SchemaUtil2.generatedMessageClass;
                if (fullMessageClass != null && !fullMessageClass.isAssignableFrom(messageType)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                }
            }
            SchemaInfo info = factory.delegate.messageInfoFor(messageType);
            // Message-set wire format gets a dedicated schema built from the default instance and
            // the unknown-field and extension handlers of the lite or full runtime.
            if (info.isMessageSetWireFormat()) {
                if (GeneratedLiteMessage.class.isAssignableFrom(messageType)) {
                    LiteUnknownFieldHandler unknownFieldHandler = SchemaUtil2.liteUnknownFieldHandler;
                    LiteExtensionHandler extensionHandler = ExtensionHandlers.lite;
                    ProtoMessageLite defaultInstance = info.getDefaultInstance();
                    schema = new MessageSetSchemaImpl<>(unknownFieldHandler, extensionHandler, defaultInstance);
                } else {
                    UnknownFieldHandler unknownFieldHandler = SchemaUtil2.proto2UnknownFieldHandler;
                    ExtensionHandler extensionHandler = ExtensionHandlers.full;
                    // A null full extension handler makes full message-set and full proto2 classes
                    // fail with IllegalStateException.
                    if (extensionHandler == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    ProtoMessageLite defaultInstance = info.getDefaultInstance();
                    schema = new MessageSetSchemaImpl<>(unknownFieldHandler, extensionHandler, defaultInstance);
                }
            } else if (GeneratedLiteMessage.class.isAssignableFrom(messageType)) {
                // Lite proto2 receives the lite extension handler. Lite proto3 passes null for
                // extensions.
                if (info.getSyntax() == ProtoSyntax.PROTO2) {
                    schema = ReflectiveSchema.newSchema(info, InstanceFactories.lite, ListHandlers.lite, SchemaUtil2.liteUnknownFieldHandler, ExtensionHandlers.lite, MapHandlers.lite);
                } else {
                    schema = ReflectiveSchema.newSchema(info, InstanceFactories.lite, ListHandlers.lite, SchemaUtil2.liteUnknownFieldHandler, null, MapHandlers.lite);
                }
            } else if (info.getSyntax() == ProtoSyntax.PROTO2) {
                InstanceFactory instanceFactory = InstanceFactories.full;
                ListHandlers.FullHandler listHandler = ListHandlers.full;
                UnknownFieldHandler unknownFieldHandler = SchemaUtil2.proto2UnknownFieldHandler;
                ExtensionHandler extensionHandler = ExtensionHandlers.full;
                if (extensionHandler == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = ReflectiveSchema.newSchema(info, instanceFactory, listHandler, unknownFieldHandler, extensionHandler, MapHandlers.full);
            } else {
                // Full proto3 uses the proto3 unknown-field handler and no extension handler,
                // while full proto2 uses the proto2 handler.
                schema = ReflectiveSchema.newSchema(info, InstanceFactories.full, ListHandlers.full, SchemaUtil2.proto3UnknownFieldHandler, null, MapHandlers.full);
            }
            // If two threads build a schema for the same class at once, the one whose put lands
            // second has its schema discarded.
            MessageSchema previous = (MessageSchema) cache.putIfAbsent(messageType, schema);
            if (previous != null) {
                // Another instance has been stored first; use that one so just one instance is used.
                schema = previous;
            }
        }
        return schema;
    }
}
