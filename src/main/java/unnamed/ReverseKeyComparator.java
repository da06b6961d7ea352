/*
 * Sorts by descending int key: compare returns keyOf(b) minus keyOf(a), so keys 3 and 7 give 4 and
 * 7 comes first.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseKeyComparator implements Comparator {
   public final SortKeys.Extractor keyExtractor;

   public ReverseKeyComparator(SortKeys.Extractor keyExtractor) {
      this.keyExtractor = keyExtractor;
   }

   @Override
   public final int compare(Object a, Object b) {
      return this.keyExtractor.keyOf(b) - this.keyExtractor.keyOf(a);
   }
}
