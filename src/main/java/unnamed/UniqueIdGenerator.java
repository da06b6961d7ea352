/*
 * Builds an identifier from a 10-byte block of seconds, milliseconds, a process-wide counter and
 * the process id, plus a SHA-1 hex digest of the provider's current identifier value. Construction
 * does all the work and stores the formatted result in the static uniqueId. Every instance's
 * toString therefore returns the value from the most recent construction.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {
    /**
     * Shared by all instances; incrementAndGet makes the first id use 1 and keeps concurrent
     * constructions distinct up to the 16-bit truncation in shortBytes.
     */
    public static final AtomicLong counter = new AtomicLong(0L);
    public static String uniqueId;

    public UniqueIdGenerator(IdentifierProvider provider) {
        long time = (new Date()).getTime();
        long secs = time / 1000L;
        long mili = time % 1000L;
        ByteBuffer emb = ByteBuffer.allocate(4);
        // Seconds are cast to int and written big-endian, the ByteBuffer default, so t1 is the
        // most significant byte.
        emb.putInt((int) secs);
        emb.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) emb).position(0);
        byte[] secsBytes = emb.array();
        byte t1 = secsBytes[0];
        byte t2 = secsBytes[1];
        byte t3 = secsBytes[2];
        byte t4 = secsBytes[3];

        // Milliseconds fit in two bytes: 999 becomes {0x03, 0xE7}.
        byte[] miliBytes = shortBytes(mili);
        byte m1 = miliBytes[0];
        byte m2 = miliBytes[1];

        long counterValue = counter.incrementAndGet();
        byte[] counterByres = shortBytes(counterValue);
        byte c1 = counterByres[0];
        byte c2 = counterByres[1];

        int pid = android.os.Process.myPid();
        // Only the low 16 bits of the pid are kept: pid 70000 (0x11170) becomes 0x1170.
        short shortPid = (short) pid;
        byte[] pidBytes = shortBytes(shortPid);
        byte pidByte1 = pidBytes[0];
        byte pidByte2 = pidBytes[1];
        byte[] uniqueIdByte = new byte[]{t1, t2, t3, t4, m1, m2, c1, c2, pidByte1, pidByte2};

        byte[] macAddress = ((DeviceIdentifier) provider.current()).value.getBytes();
        String macLnSha1 = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(macAddress);
            byte[] macSha1 = digest.digest();
            macLnSha1 = HexStrings.encode(macSha1);
        } catch (NoSuchAlgorithmException e) {
            // the hash stays empty when SHA-1 is unavailable
        }

        String uniqueId = HexStrings.encode(uniqueIdByte);
        // The hex of the 10-byte block is split at characters 12, 16 and 20, and the first 12 hex
        // characters of the digest are added.
        Object[] fields = new Object[]{uniqueId.substring(0, 12), uniqueId.substring(12, 16),
                uniqueId.subSequence(16, 20), macLnSha1.substring(0, 12),
        };

        UniqueIdGenerator.uniqueId = String.format(Locale.US, "", fields).toUpperCase(Locale.US);
    }

    public static byte[] shortBytes(long v) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        // Keeps the low 16 bits: counter 65537 gives {0x00, 0x01}.
        buffer.putShort((short) ((int) v));
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override
    public final String toString() {
        return uniqueId;
    }
}
