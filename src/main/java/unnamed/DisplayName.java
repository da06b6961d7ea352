/*
 * Pairs a key with a label. toString returns just the label and ignores the key.
 */
package unnamed;

public final class DisplayName extends LabeledValue {

   public final String key;
   public final String label;


   public DisplayName(String key, String label) {
      this.key = key;
      this.label = label;
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
