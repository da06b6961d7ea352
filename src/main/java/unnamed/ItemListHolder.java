/*
 * Owns a mutable list of ListedItem objects that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList<ListedItem> items = new ArrayList<>();
}
