/*
 * Resolves a component entry from a shared singleton map, using a key built from the containing
 * message and a number.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Lookup of component values by containing type and number. */
public final class ComponentLookup {

  public static final ComponentLookup INSTANCE = new ComponentLookup();

  public final Map entries = Collections.emptyMap();

  @SuppressWarnings("unchecked")
  public final ComponentEntry find(MessageBase containing, int number) {
    final TypeNumberKey key = new TypeNumberKey(containing, number);
    return (ComponentEntry) entries.get(key);
  }
}
