/*
 * Streams a rollout parameter out of JSON: read walks one object and fills a
 * RolloutParameter.Builder from parameterKey, parameterValue, a nested rolloutVariant object and
 * templateVersion, skipping unknown keys, then builds. The nested variant is checked as a unit, so
 * both of its ids must be present before it is created. The same class also receives fragment
 * results keyed USER_SELECTION_FOR_FILTER.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import com.zalnovik.learning.models.goals.GenericChooserBean;

import java.io.IOException;

public final class RolloutParameterReader implements ReportJsonTransform.JsonObjectReader, RequestResultListener {
    //json反序列化
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        RolloutParameter.Builder builder = new RolloutParameter.Builder();
        // The reader must sit at the start of an object or beginObject throws; the matching
        // endObject leaves it just past the closing brace for the enclosing stream.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Keys may come in any order; a repeated key overwrites the earlier builder value.
            String name = jsonReader.nextName();
            //反序列化处理
            switch (name) {
                case "parameterKey" : {
                    // JsonReader.nextString also accepts numbers, returning their text, and throws
                    // IllegalStateException on null or other non-string tokens.
                    String parameterKey = jsonReader.nextString();
                    if (parameterKey == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.parameterKey = parameterKey;
                    break;
                }
                case "parameterValue" : {
                    String parameterValue = jsonReader.nextString();
                    if (parameterValue == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    builder.parameterValue = parameterValue;
                    break;
                }
                case "rolloutVariant" : {
                    // The variant's ids are gathered into locals first, so a RolloutVariant is
                    // only built once both are known.
                    jsonReader.beginObject();
                    String rolloutId = null;
                    String variantId = null;
                    while (jsonReader.hasNext()) {
                        String name2 = jsonReader.nextName();
                        switch (name2) {
                            case "rolloutId" :
                                rolloutId = jsonReader.nextString();
                                if (rolloutId == null) {
                                    throw new NullPointerException("Null rolloutId");
                                }
                                break;
                            case "variantId" :
                                variantId = jsonReader.nextString();
                                if (variantId == null) {
                                    throw new NullPointerException("Null variantId");
                                }
                                break;
                            default :
                                // Unknown keys inside the variant are skipped together with any
                                // nested structure.
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // Missing names are collected into one message; with both absent it reads
                    // "Missing required properties: rolloutId variantId".
                    String missing;
                    if (rolloutId == null) {
                        missing = " rolloutId";
                    } else {
                        missing = "";
                    }
                    if (variantId == null) {
                        missing = missing.concat(" variantId");
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:".concat(missing));
                    }
                    builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                    break;
                }
                case "templateVersion" :
                    // nextLong also parses a numeric string and throws NumberFormatException when
                    // the value does not fit a long.
                    builder.templateVersion = jsonReader.nextLong();
                    break;
                default :
                    // skipValue consumes a whole value, including nested objects and arrays, so
                    // unknown top-level fields of any shape are tolerated.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Presence of the top-level fields is left to build; this method itself rejects only null
        // strings and an incomplete variant.
        return builder.build();
    }

    @Override
    public void onResult(String requestKey, Bundle bundle) {
        if (ResultChecks.hasKey(bundle, requestKey, "<unused var>", "result", "USER_SELECTION_FOR_FILTER")) {
            if (Build.VERSION.SDK_INT >= 33) {
                GenericChooserBean genericChooserBean = (GenericChooserBean) ParcelableCompat.getChooserBean(bundle);
            } else {
                boolean isChooserBean = bundle.getParcelable("USER_SELECTION_FOR_FILTER") instanceof GenericChooserBean;
            }
        }
    }
}
