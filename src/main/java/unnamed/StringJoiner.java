/*
 * Concatenates prefix, number and suffix, so joinWithNumber(3, "a", "b") gives "a3b".
 */
package unnamed;

public final class StringJoiner {
   public static String joinWithNumber(int number, String prefix, String suffix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(number);
      builder.append(suffix);
      return builder.toString();
   }
}
