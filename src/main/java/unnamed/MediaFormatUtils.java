/*
 * Static helpers that copy values into an android MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.List;

public final class MediaFormatUtils {
    public static void setOptionalInteger(MediaFormat mediaFormat, String str, int i) {
        // -1 means no value, so the key is left unset; any other value, including 0, is written.
        if (i != -1) {
            mediaFormat.setInteger(str, i);
        }
    }

    public static void setCodecSpecificData(MediaFormat mediaFormat, List<byte[]> list) {
        for (int i = 0; i < list.size(); i++) {
            // Each key comes from indexedKey with the csd- prefix and the index, so list order
            // decides the key. ByteBuffer.wrap shares the array rather than copying it.
            mediaFormat.setByteBuffer(ListSizeFormatter.indexedKey(i, "csd-"), ByteBuffer.wrap(list.get(i)));
        }
    }
}
