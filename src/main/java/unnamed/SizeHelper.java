/*
 * Adds CU.m0 of the field value to three precomputed sizes and returns the sum.
 */
package unnamed;

public final class SizeHelper {
   public static int computeSerializedSize(int field, int size1, int size2, int size3) {
      return CU.m0(field) + size1 + size2 + size3;
   }
}
