package unnamed;

public final class LongPacker {
   // High int in the upper 32 bits, low int in the lower 32 bits.
   public static final long pack(int high, int low) {
      // The mask keeps a negative low value from sign-extending over the high 32 bits.
      long lowBits = low;
      return (long)high << 32 | 4294967295L & lowBits;
   }

   public static final long unpack(long packed) {
      return SizeFactory.of((int)(packed >> 32), (int)(packed & 4294967295L));
   }
}
