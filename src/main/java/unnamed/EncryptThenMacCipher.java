/*
 * Authenticated encryption that encrypts with a CTR cipher, then computes a MAC over the
 * associated data, the ciphertext and the associated data's bit length. The output is the
 * ciphertext followed by the tag. decrypt splits off the last tagLength bytes as the tag and
 * checks it before decrypting. tagLength must equal the MAC output length for the two methods to
 * agree.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMacCipher implements AeadCipher {
    public final CtrCipher ctr;
    public final MacAlgorithm mac;
    public final int tagLength;

    public EncryptThenMacCipher(CtrCipher ctr, MacAlgorithm mac, int tagLength) {
        this.ctr = ctr;
        this.mac = mac;
        this.tagLength = tagLength;
    }

    @Override
    public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
        byte[] ciphertext = ctr.encrypt(plaintext);

        byte[] data = associatedData == null ? new byte[0] : associatedData;
        // 64-bit big-endian length in bits; for example, 5 bytes of associated data encode as 40.
        // Null associated data counts as empty.
        byte[] dataSize = ByteBuffer.allocate(8).putLong(data.length * 8L).array();
        byte[] input = ByteUtils.concatArrays(data, ciphertext,
                Arrays.copyOf(dataSize, 8));
        byte[] tag = mac.computeMac(input);

        return ByteUtils.concatArrays(ciphertext, tag);
    }

    @Override
    public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
        // Input shorter than the tag cannot hold a tag, so it is rejected before any slicing.
        if (ciphertext.length < tagLength) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ciphertextNoTag = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagLength);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - tagLength, ciphertext.length);

        byte[] data = associatedData == null ? new byte[0] : associatedData;
        byte[] dataSize = ByteBuffer.allocate(8).putLong(data.length * 8L).array();
        byte[] input = ByteUtils.concatArrays(data, ciphertextNoTag,
                Arrays.copyOf(dataSize, 8));

        // The MAC is checked before ctr.decrypt runs, so decryption happens only after verifyMac
        // returns normally.
        mac.verifyMac(tag, input);

        return ctr.decrypt(ciphertextNoTag);
    }
}
