/*
 * An abstract type whose subclasses supply a list of ProvidedItem objects.
 */
package unnamed;

import java.util.List;

public abstract class ItemProvider {
    public abstract List<ProvidedItem> getItems();
}
