/*
 * Immutable pair of an int code and a String label.
 */
package unnamed;

public final class TaggedValue {
   public final String label;
   public final int code;

   public TaggedValue(int code, String label) {
      this.code = code;
      this.label = label;
   }
}
