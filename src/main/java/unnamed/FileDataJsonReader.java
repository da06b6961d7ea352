/*
 * Reads one JSON object into a FileData, taking a string "filename" and a Base64-encoded
 * "contents" and skipping every other key. Both fields are required. Once the object is closed,
 * all absent fields are reported together in one IllegalStateException.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;

public final class FileDataJsonReader implements JsonTransform.JsonDeserializer {
    @Override
    public final Object readFromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        byte[] bArr = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                    continue;
                }
                // Malformed Base64 makes decode throw IllegalArgumentException, which propagates
                // out of readFromJson.
                bArr = Base64.decode(jsonReader.nextString(), 2);
                if (bArr == null) {
                    throw new NullPointerException("Null contents");
                }
                continue;
            }
            str = jsonReader.nextString();
            if (str == null) {
                throw new NullPointerException("Null filename");
            }
        }
        jsonReader.endObject();
        // Collects the names of missing fields. For example, a body with neither key gives "
        // filename contents", so the message reads "Missing required properties: filename
        // contents".
        String str2 = "";
        if (str == null) {
            str2 = " filename";
        }
        if (bArr == null) {
            str2 = str2.concat(" contents");
        }
        // An empty list means both fields were present.
        if (str2.isEmpty()) {
            return new FileData(str, bArr);
        }
        throw new IllegalStateException("Missing required properties:".concat(str2));
    }
}
