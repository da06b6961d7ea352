/*
 * A raw List that can also report an item type object.
 */
package unnamed;

import java.util.List;

public interface TypedList extends List {
    Object getItemType();
}
