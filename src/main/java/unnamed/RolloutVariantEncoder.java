/*
 * A single shared encoder that writes a rollout assignment as four named fields. The static block
 * creates the instance and the field keys. encode casts both arguments, so passing any other types
 * throws a ClassCastException. The variant is handed to add as an object, the key and value as
 * plain values, and the template version through addLong.
 */
package unnamed;

import java.io.IOException;

public final class RolloutVariantEncoder implements Encoder {
    public static final RolloutVariantEncoder INSTANCE;
    public static final FieldKey parameterKeyName;
    public static final FieldKey parameterValueName;
    public static final FieldKey rolloutVariantKey;
    public static final FieldKey templateVersionKey;

    static {
        String str = "rolloutVariant";
        RolloutVariantEncoder rolloutVariantEncoder = new RolloutVariantEncoder();
        INSTANCE = rolloutVariantEncoder;
        rolloutVariantKey = FieldKey.of(str);
        parameterKeyName = FieldKey.of("parameterKey");
        parameterValueName = FieldKey.of("parameterValue");
        templateVersionKey = FieldKey.of("templateVersion");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        CacheMetadata.Section.Entry.RolloutAssignment rolloutAssignment = (CacheMetadata.Section.Entry.RolloutAssignment) obj;
        EncoderOutput output = (EncoderOutput) obj2;
        CacheMetadata.Section.Entry.RolloutAssignment.Variant variant = rolloutAssignment.getRolloutVariant();
        // Fields are written in a fixed order: variant, parameter key, parameter value, then
        // template version.
        output.add(rolloutVariantKey, variant);
        output.add(parameterKeyName, rolloutAssignment.getParameterKey());
        output.add(parameterValueName, rolloutAssignment.getParameterValue());
        output.addLong(templateVersionKey, rolloutAssignment.getTemplateVersion());
    }
}
