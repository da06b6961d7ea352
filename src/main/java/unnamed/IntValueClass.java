/*
 * Kotlin inline value class over an int, whose equality reduces to comparing the raw ints.
 */
package unnamed;

import kotlin.jvm.JvmInline;

@JvmInline
public final class IntValueClass {
   public static final boolean equalsImpl(int first, int second) {
      return first == second;
   }
}
