/*
 * Singleton Encoder that writes a RequestResult as three protobuf fields. Each field's
 * FieldDescriptor carries its tag in an annotation map.
 */
package unnamed;

import java.io.IOException;

public final class InferenceEventEncoder implements Encoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    /**
     * Descriptors are named logEventKey, eventCount and inferenceDurationStats, but encode fills
     * them from request, status and payload under tags 1, 2 and 3. The tag, not the name, is what
     * links each value to its field.
     */
    public static final FieldDescriptor logEventField = new FieldDescriptor("logEventKey", MapUtils.freeze(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1, IntEncoding.DEFAULT))));
    public static final FieldDescriptor eventCountField = new FieldDescriptor("eventCount", MapUtils.freeze(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(2, IntEncoding.DEFAULT))));
    public static final FieldDescriptor inferenceDurationField = new FieldDescriptor("inferenceDurationStats", MapUtils.freeze(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(3, IntEncoding.DEFAULT))));

    @Override // unnamed.Encoder
    public final void encode(Object value, Object contextArg) throws IOException {
        RequestResult requestResult = (RequestResult) value;
        // Both casts throw ClassCastException if the arguments are of other types.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextArg;
        objectEncoderContext.add(logEventField, requestResult.request);
        objectEncoderContext.add(eventCountField, requestResult.status);
        objectEncoderContext.add(inferenceDurationField, requestResult.payload);
    }
}
