/*
 * Builds the multimap's map view lazily: the first asMap call creates it through createAsMap and
 * stores it in the inherited asMap field, and later calls return that stored view.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractAsMapMultimap<K, V> extends BaseMultimap<K, V> {

   private static final long serialVersionUID = 6588350623831699109L;

   @Override
   public final Map<K, Collection<V>> asMap() {
      Map<K, Collection<V>> map = this.asMap;
      if(map == null) {
         Map<K, Collection<V>> created = this.createAsMap();
         this.asMap = created;
         return created;
      } else {
         return map;
      }
   }
}
