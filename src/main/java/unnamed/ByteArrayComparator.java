/*
 * Orders byte arrays first by length, shorter first, and only arrays of equal length by their
 * first differing byte.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        byte[] obj = (byte[]) first;
        byte[] other = (byte[]) second;
        int i = 0;
        if (obj.length == other.length) {
            while (i < obj.length) {
                int thisByte = obj[i];
                int otherByte = other[i];
                if (thisByte != otherByte) {
                    // Bytes compare as signed values, so -1 sorts before 1 and equal prefixes fall
                    // through to the next byte.
                    return thisByte - otherByte;
                }
                i++;
            }
            return 0;
        }
        return obj.length - other.length;
    }
}
