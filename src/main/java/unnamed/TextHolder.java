/*
 * Holder whose hasText is true only when getText returns non-null, non-empty text.
 */
package unnamed;

public interface TextHolder {
   Se getText();

   default boolean hasText() {
      CharSequence text = this.getText();
      return text != null && text.length() > 0;
   }

   void setText(Se text);
}
