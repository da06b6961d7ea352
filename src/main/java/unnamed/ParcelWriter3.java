/*
 * Writes values into the parcel field, which must be set before any write. writeVarLong stores a
 * long as a one-byte code taken from its type bits, followed by its float value for specified
 * types.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelWriter3 {

    public Parcel parcel;

    public final void writeByteValue(byte value) {
        parcel.writeByte(value);
    }

    public final void writeFloatValue(float value) {
        parcel.writeFloat(value);
    }

    // Writes a type code (0, 1 or 2), then the raw value unless the type bits are 0.
    public final void writeVarLong(long value) {
        long typeBits = TextUnitBits.getTypeBits(value);
        boolean unspecified = UnitTypes.same(typeBits, 0L);
        int code = 0;
        if (!unspecified) {
            // Type bits equal to 4294967296 (bit 32) give code 1 and 8589934592 (bit 33) give code
            // 2; any other nonzero bits keep code 0.
            if (UnitTypes.same(typeBits, 4294967296L)) {
                code = 1;
            } else if (UnitTypes.same(typeBits, 8589934592L)) {
                code = 2;
            }
        }
        writeByteValue((byte) code);

        // Only the type bits decide whether the float follows, so an unspecified value ends right
        // after the code byte.
        if (!UnitTypes.same(TextUnitBits.getTypeBits(value), 0L)) {
            writeFloatValue(TextUnitBits.getRawValue(value));
        }
    }
}
