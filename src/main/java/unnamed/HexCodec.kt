/*
 * Converts between hexadecimal strings and byte arrays, where each byte is two hex characters.
 */
package unnamed

import java.math.BigInteger

object HexCodec {

    @JvmStatic
    fun hexToBytes(hex: String): ByteArray {
        // Integer division drops an odd trailing character, and a pair that is not hex makes toInt
        // throw.
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            val index = i * 2
            val hexPair = hex.substring(index, index + 2)
            bytes[i] = hexPair.toInt(16).toByte()
        }
        return bytes
    }

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        var hex = BigInteger(1, bytes).toString(16)
        // BigInteger drops leading zeros, so they are padded back; for example, bytes 00 0F give
        // "f", so 3 zeros are added to make "000f".
        val missingLeadingZeros = bytes.size * 2 - hex.length
        if (missingLeadingZeros > 0) {
            hex = String.format("%0" + missingLeadingZeros + "d", 0) + hex
        }
        return hex
    }
}
