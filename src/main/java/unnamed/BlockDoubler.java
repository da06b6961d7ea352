/*
 * Doubles a 16-byte block: every byte shifts left one bit, taking the top bit of the next byte as
 * its low bit, and 135 is XORed into the last byte on carry-out.
 */
package unnamed;

public final class BlockDoubler {
    public static byte[] doubleBlock(byte[] bArr) {
        if (bArr.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] bArr2 = new byte[16];
        for (int i = 0; i < 16; i++) {
            bArr2[i] = (byte) ((bArr[i] << 1) & 254);
            if (i < 15) {
                bArr2[i] = (byte) ((bArr[i + 1] >> 7) & 1 | bArr2[i]);
            }
        }
        // The sign-extending shift gives -1 when byte 0's top bit is set, so the mask yields 135;
        // otherwise it yields 0 and the last byte stays as shifted.
        bArr2[15] = (byte) (((bArr[0] >> 7) & 135) ^ bArr2[15]);
        return bArr2;
    }
}
