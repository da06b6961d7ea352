/*
 * At construction, collects the record's child items from getChildren with argument 4 that the
 * filter contains, in child order, and keeps the record's detail as root.
 */
package unnamed;

import java.util.List;

public final class FilteredListBuilder {
    public final ItemDetail2 root;
    public final ListBuilder filteredItems;

    public FilteredListBuilder(
            RecordSet record,
            HashTableStorage<RecordItem> filter) {
        this.root = record.detail;
        int[] palette = Palette.DEFAULT_VALUES;
        this.filteredItems = new ListBuilder(null);
        List<RecordSet> allItems =
                RecordSet.getChildren(record, 4);
        for (RecordSet item : allItems) {
            RecordItem recordItem = item.item;
            if (filter.contains(recordItem)) {
                this.filteredItems.add(item.item);
            }
        }
    }
}
