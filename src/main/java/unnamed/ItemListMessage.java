/*
 * Message holding a version, repeated Entry and Item lists and two flags, with one shared default
 * instance created at class load. Reads go through the getters. Writes go through the static
 * setters, which first swap an unmodifiable list for a writable one. The B84 base drives creation,
 * layout and parsing by calling k with a mode number.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends B84<ItemListMessage, ItemListMessage.Builder> implements MessageProvider {
    /**
     * Created lazily in k mode 5 with double-checked locking; volatile makes the published parser
     * visible to every thread.
     */
    private static volatile ParserCache<ItemListMessage> PARSER;
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Bit value 1 marks version as present, as read by hasVersion.
     */
    private int bitField0;
    private int version;
    /**
     * Both lists start as the shared ProtoLists.EMPTY_LIST, so a setter must replace an
     * unmodifiable list before writing to it.
     */
    private ProtoList<Entry> entries = (ProtoList<Entry>) (ProtoList) ProtoLists.EMPTY_LIST;
    private ProtoList<Item> items = (ProtoList<Item>) (ProtoList) ProtoLists.EMPTY_LIST;
    private boolean flagOne;
    private boolean flagTwo;

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The list is swapped for what B84.n returns only while isModifiable is false, so repeated
     * calls keep writing into that same replacement.
     */
    public static void setEntry(ItemListMessage message, int index, Entry entry) {
        if (!message.entries.isModifiable()) {
            message.entries = B84.n(message.entries);
        }
        message.entries.set(index, entry);
    }

    public static void setItem(ItemListMessage message, int index, Item item) {
        if (!message.items.isModifiable()) {
            message.items = B84.n(message.items);
        }
        message.items.set(index, item);
    }

    public int getEntriesCount() {
        return entries.size();
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    public int getItemCount() {
        return items.size();
    }

    public List<Entry> getEntriesList() {
        return entries;
    }

    public List<Item> getItemsList() {
        return items;
    }

    public boolean hasVersion() {
        return (bitField0 & 1) != 0;
    }

    /**
     * Looks up ItemListMethodMap.methods[mode - 1], so mode must be at least 1 and within that
     * table. Mapped values 1 and 2 give a new message or Builder, 3 a RawMessageLayout naming the
     * Item and Entry classes, 4 the default, 5 the shared parser, 6 the byte 1 and 7 null. Any
     * other value throws UnsupportedOperationException.
     */
    @Override
    public Object k(int mode) {
        switch (ItemListMethodMap.methods[mode - 1]) {
            case 1:
                return new ItemListMessage();
            case 2:
                return new Builder();
            case 3: {
                Object[] args = {
                        "", "", "", Item.class,
                        "", Entry.class, "",
                        ""
                };
                return new RawMessageLayout(DEFAULT_INSTANCE, "", args);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ParserCache parser = PARSER;
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new B84.a<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getVersion() {
        return version;
    }

    public Entry getEntry(int index) {
        return entries.get(index);
    }

    static {
        // Must exist before any Builder is made, since the Builder constructor passes
        // getDefaultInstance to its superclass; B84.p registers it under this class.
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        B84.p(ItemListMessage.class, instance);
    }

    public static final class Builder extends B84.b<ItemListMessage, ItemListMessage.Builder> implements MessageProvider {
        public Builder() {
            super(ItemListMessage.getDefaultInstance());
        }
    }
}
