/*
 * Shared encoder instance for EncodedMessage values. Class initialization builds five field
 * descriptors, each from a one-entry annotation map that tags ProtoTag with a number from 1 to 5
 * and the default tag encoding.
 */
package unnamed;

import java.io.IOException;

public final class ModelEncoder implements Encoder {
    /**
     * Single shared instance; the class keeps no per-instance state.
     */
    public static final ModelEncoder INSTANCE = new ModelEncoder();

    static {
        // Tag numbers run 1 to 5 in order, and each descriptor gets its own ProtoTagImpl with
        // TagEncoding.DEFAULT.
        Class<ProtoTag> tagType = ProtoTag.class;
        TagEncoding encoding = TagEncoding.DEFAULT;
        FieldDescriptors.create(AnnotationMaps.singleton(tagType, new ProtoTagImpl(1, encoding)));
        Class<ProtoTag> tagType2 = ProtoTag.class;
        TagEncoding encoding2 = TagEncoding.DEFAULT;
        FieldDescriptors.create(AnnotationMaps.singleton(tagType2, new ProtoTagImpl(2, encoding2)));
        Class<ProtoTag> tagType3 = ProtoTag.class;
        TagEncoding encoding3 = TagEncoding.DEFAULT;
        FieldDescriptors.create(AnnotationMaps.singleton(tagType3, new ProtoTagImpl(3, encoding3)));
        Class<ProtoTag> tagType4 = ProtoTag.class;
        TagEncoding encoding4 = TagEncoding.DEFAULT;
        FieldDescriptors.create(AnnotationMaps.singleton(tagType4, new ProtoTagImpl(4, encoding4)));
        Class<ProtoTag> tagType5 = ProtoTag.class;
        TagEncoding encoding5 = TagEncoding.DEFAULT;
        FieldDescriptors.create(AnnotationMaps.singleton(tagType5, new ProtoTagImpl(5, encoding5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedMessage message = (EncodedMessage) obj;
        throw null;
    }
}
