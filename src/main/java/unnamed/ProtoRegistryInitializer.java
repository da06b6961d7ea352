/*
 * Singleton payload encoder whose static initializer registers five enum mappings on Marker with
 * SerializationMapper at class load. The mappings are numbered 1 to 5 and all use the default
 * integer encoding.
 */
package unnamed;

import java.io.IOException;

public final class ProtoRegistryInitializer implements PayloadEncoder {
    /**
     * INSTANCE is created during class initialization, before the static block below registers the
     * mappings.
     */
    public static final ProtoRegistryInitializer INSTANCE = new ProtoRegistryInitializer();

    static {
        // All five ConfigFactory entries share this one DEFAULT encoding mode; only their numbers
        // differ.
        IntEncodingMode intEncoding = IntEncodingMode.DEFAULT;
        SerializationMapper.register(AnnotationMapping.appendEnumMapping(Marker.class, new ConfigFactory(1, intEncoding)));
        SerializationMapper.register(AnnotationMapping.appendEnumMapping(Marker.class, new ConfigFactory(2, intEncoding)));
        SerializationMapper.register(AnnotationMapping.appendEnumMapping(Marker.class, new ConfigFactory(3, intEncoding)));
        SerializationMapper.register(AnnotationMapping.appendEnumMapping(Marker.class, new ConfigFactory(4, intEncoding)));
        SerializationMapper.register(AnnotationMapping.appendEnumMapping(Marker.class, new ConfigFactory(5, intEncoding)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEventRecord record = (LogEventRecord) obj;
        throw null;
    }
}
