package unnamed;

import java.io.IOException;

/**
 * Singleton object encoder. Loading the class builds a field descriptor from a ProtoFieldTag
 * annotation property with tag number 1 and the default tag encoding.
 */
public final class ProtoEncoderRegistrar4 implements ProtoObjectEncoder {

    public static final ProtoEncoderRegistrar4 INSTANCE = new ProtoEncoderRegistrar4();

    @Override
    public final void encode(Object obj, Object dataEncoderContext) throws IOException {
        EmptyHolder6 event = (EmptyHolder6) obj;
        throw null;
    }

    static {
        Class<ProtoFieldTag> tagType = ProtoFieldTag.class;
        TagEncoding encoding = TagEncoding.DEFAULT;
        FieldDescriptors.create(AnnotationProperties.of(tagType, new ProtoFieldTagImpl(1, encoding)));
    }

}
