/*
 * Singleton payload encoder whose static initializer registers three enum mappings on Marker with
 * SerializationMapper when the class loads. The mappings are numbered 1 to 3 and all use the
 * default integer encoding.
 */
package unnamed;

import java.io.IOException;

public final class ClassRegistryInitializer implements PayloadEncoder {
    public static final ClassRegistryInitializer INSTANCE = new ClassRegistryInitializer();

    static {
        // Registration runs once, during class initialization, which the first access to INSTANCE
        // can trigger.
        IntEncodingMode intEncoding = IntEncodingMode.DEFAULT;
        SerializationMapper.register(AnnotationMapping.appendEnumMapping(Marker.class, new ConfigFactory(1, intEncoding)));
        SerializationMapper.register(AnnotationMapping.appendEnumMapping(Marker.class, new ConfigFactory(2, intEncoding)));
        SerializationMapper.register(AnnotationMapping.appendEnumMapping(Marker.class, new ConfigFactory(3, intEncoding)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfoRecord record = (ClientInfoRecord) obj;
        throw null;
    }
}
