/*
 * Decodes tagged values from an OpusPacketBuffer. readValue dispatches on a type code and recurses
 * for nested maps and arrays, while readMap and readString handle counted maps and length-prefixed
 * strings. Unknown type codes decode to null, and such values are left out of any map or list that
 * holds them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ValueDecoder extends PayloadReader {
    public long position;
    public long[] timestamps;
    public long[] offsets;

    public static Serializable readValue(int type, OpusPacketBuffer input) {
        switch (type) {
            case 0:
                // Type 0 is an 8-byte double stored as its raw bits.
                return Double.valueOf(Double.longBitsToDouble(input.readLong()));
            case 1:
                return Boolean.valueOf(input.readUnsignedByte() == 1);
            case 2:
                return readString(input);
            case 3:
                HashMap map = new HashMap();
                // Type 3 is a key/value sequence with no count. It ends when the type byte after a
                // key is 9, and that final key is read and discarded.
                while (true) {
                    String string = readString(input);
                    int u = input.readUnsignedByte();
                    if (u == 9) {
                        return map;
                    }
                    Serializable serializable = readValue(u, input);
                    if (serializable != null) {
                        map.put(string, serializable);
                    }
                }
            case 8:
                return readMap(input);
            case 10:
                int count = input.readUnsignedInt();
                ArrayList arrayList = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    Serializable serializable2 = readValue(input.readUnsignedByte(), input);
                    if (serializable2 != null) {
                        arrayList.add(serializable2);
                    }
                }
                return arrayList;
            case 11:
                // The double is truncated to a long before being used as milliseconds, and the two
                // bytes after it are skipped unread.
                Date date = new Date((long) Double.longBitsToDouble(input.readLong()));
                input.skipBytes(2);
                return date;
            default:
                return null;
        }
    }

    public ValueDecoder(SampleOutput output) {
        super(output);
    }

    public static HashMap<String, Object> readMap(OpusPacketBuffer input) {
        int count = input.readUnsignedInt();
        HashMap<String, Object> map = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String string = readString(input);
            Serializable serializable = readValue(input.readUnsignedByte(), input);
            if (serializable != null) {
                map.put(string, serializable);
            }
        }
        return map;
    }

    public static String readString(OpusPacketBuffer input) {
        // The length is an unsigned 16-bit prefix, so a string holds at most 65535 bytes. Those
        // bytes are taken straight from the buffer's array and decoded with the platform default
        // charset.
        int length = input.readUnsignedShort();
        int start = input.position;
        input.skipBytes(length);
        return new String(input.data, start, length);
    }
}
