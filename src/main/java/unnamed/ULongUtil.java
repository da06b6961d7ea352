/*
 * multiplyUnsigned multiplies with wrapping two's-complement arithmetic, which gives the same bits
 * as unsigned multiplication. appendParts appends a number and then three strings, in that order.
 */
package unnamed;

import kotlin.ULong;

public final class ULongUtil {

   public static long multiplyUnsigned(long value, long factor) {
      return ULong.constructor_impl(ULong.constructor_impl(value) * factor);
   }

   public static void appendParts(int number, String first, String second, String third, StringBuilder builder) {
      builder.append(number);
      builder.append(first);
      builder.append(second);
      builder.append(third);
   }
}
