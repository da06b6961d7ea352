/*
 * Joins objects into one string with a fixed separator between neighbouring parts, converting each
 * part through the overridable toCharSequence. join creates a new StringBuilder and hands the
 * iterator to appendTo. appendTo writes the first part and then puts a separator before each
 * further part.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public class Joiner {
   public final String separator;

   public Joiner(String separator) {
      // A null separator is rejected at construction time.
      Objects.requireNonNull(separator);
      this.separator = separator;
   }

   /**
    * Copy constructor that takes over the other joiner's separator.
    */
   public Joiner(Joiner other) {
      this.separator = other.separator;
   }

   public final void appendTo(StringBuilder builder, Iterator<? extends Object> parts) {
      try {
         // An empty iterator appends nothing, and a single part gets no separator. For example,
         // parts a, b and c joined with ", " give "a, b, c".
         if (parts.hasNext()) {
            ((Appendable) builder).append(this.toCharSequence(parts.next()));
            while (parts.hasNext()) {
               ((Appendable) builder).append((CharSequence) this.separator);
               ((Appendable) builder).append(this.toCharSequence(parts.next()));
            }
         }
      } catch (IOException e) {
         // The appends go to a StringBuilder, which does not throw IOException at runtime, so this
         // branch only satisfies the Appendable signature.
         throw new AssertionError(e);
      }
   }

   public final String join(Iterable<? extends Object> parts) {
      Iterator<? extends Object> iterator = parts.iterator();
      StringBuilder builder = new StringBuilder();
      this.appendTo(builder, iterator);
      return builder.toString();
   }

   public CharSequence toCharSequence(@CheckForNull Object part) {
      // A null part throws a NullPointerException. A CharSequence part is passed through
      // unchanged, and any other part uses toString.
      Objects.requireNonNull(part);
      return part instanceof CharSequence ? (CharSequence) part : part.toString();
   }
}
