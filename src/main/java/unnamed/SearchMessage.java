/*
 * Protobuf-lite message carrying a title, description, duration, ratio, weight and a nested list
 * of items. Presence bits in bitField record which scalars were set: 1 title, 2 description, 4
 * duration, 8 extra, 16 weight. Static setters set a bit and store the value, while clear methods
 * mask the bit off and restore the default. The Builder calls i() and then the static setters on
 * its held copy c. Method k answers the runtime's requests for a new instance, a builder, schema
 * info, the default instance and the parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SearchMessage extends GeneratedMessageLite<SearchMessage, SearchMessage.Builder> implements MessageProvider {
    /**
     * Shared default returned by getDefaultInstance, used by newBuilder and clearDescription, and
     * registered with the runtime in the static block.
     */
    private static final SearchMessage DEFAULT_INSTANCE = new SearchMessage();
    /**
     * Created lazily in k under double-checked locking; volatile so other threads see a fully
     * assigned reference.
     */
    private static volatile ParserCache<SearchMessage> PARSER;
    private int bitField;
    private long duration;
    private float ratio;
    private double weight;
    private String title = "";
    private String description = "";
    /**
     * Starts as the shared empty list. Mutators replace it with GeneratedMessageLite.n(list)
     * whenever b() is false, and only then change it.
     */
    private ProtoList<SearchMessage> items = (ProtoList<SearchMessage>) (ProtoList) ArrayProtoList.EMPTY;

    public static final class Builder extends GeneratedMessageLite.b<SearchMessage, SearchMessage.Builder> implements MessageProvider {
        public Builder() {
            super(SearchMessage.getDefaultInstance());
        }

        public final void setDuration(long value) {
            // i() runs before each write to the held message c, here and in the other two setters.
            i();
            SearchMessage.setDuration(c, value);
        }

        public final void setTitle(String value) {
            i();
            SearchMessage.setTitle(c, value);
        }

        public final void setDescription(String value) {
            i();
            SearchMessage.setDescription(c, value);
        }
    }

    static {
        GeneratedMessageLite.p(SearchMessage.class, DEFAULT_INSTANCE);
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public static void addAllItems(SearchMessage $this$addAllItems, ArrayList values) {
        ProtoList<SearchMessage> items2 = $this$addAllItems.items;
        if (!items2.b()) {
            $this$addAllItems.items = GeneratedMessageLite.n(items2);
        }
        // ListUtils.g gets the list after any replacement, never the shared empty list that was
        // checked above.
        ListUtils.g($this$addAllItems.items, values);
    }

    public final long getDuration() {
        return this.duration;
    }

    public static void addItems(SearchMessage $this$addItems, SearchMessage value) {
        // getClass() here and in the setters throws NullPointerException on a null receiver or
        // value before any state changes.
        $this$addItems.getClass();
        ProtoList<SearchMessage> items2 = $this$addItems.items;
        if (!items2.b()) {
            $this$addItems.items = GeneratedMessageLite.n(items2);
        }
        $this$addItems.items.add(value);
    }

    public static void clearDescription(SearchMessage $this$clearDescription) {
        // -3 keeps every bit except 2, so only the description flag drops; for example, bitField 7
        // becomes 5.
        $this$clearDescription.bitField &= -3;
        $this$clearDescription.description = DEFAULT_INSTANCE.description;
    }

    public static void clearDuration(SearchMessage $this$clearDuration) {
        // -5 clears only bit 4, so 7 becomes 3.
        $this$clearDuration.bitField &= -5;
        $this$clearDuration.duration = 0;
    }

    public final String getTitle() {
        return this.title;
    }

    public static void setDescription(SearchMessage $this$description, String value) {
        $this$description.getClass();
        value.getClass();
        $this$description.bitField |= 2;
        $this$description.description = value;
    }

    public final String getDescription() {
        return this.description;
    }

    public static void clearWeight(SearchMessage $this$clearWeight) {
        // -17 clears only bit 16, so 31 becomes 15.
        $this$clearWeight.bitField &= -17;
        $this$clearWeight.weight = 0.0d;
    }

    public final List<SearchMessage> getItemsList() {
        return this.items;
    }

    public static void clearItems(SearchMessage $this$clearItems) {
        $this$clearItems.getClass();
        // Resets to the shared empty list without touching bitField, because items have no
        // presence bit.
        $this$clearItems.items = (ProtoList<SearchMessage>) (ProtoList) ArrayProtoList.EMPTY;
    }

    public final boolean hasWeight() {
        return (this.bitField & 16) != 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.r();
    }

    public final boolean hasExtra() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasDuration() {
        return (this.bitField & 4) != 0;
    }

    public static SearchMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasTitle() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasDescription() {
        return (this.bitField & 2) != 0;
    }

    public static void setWeight(SearchMessage $this$weight, double value) {
        // Setting 0.0 still sets bit 16, so hasWeight then reports true; setDuration with 0
        // behaves the same for bit 4.
        $this$weight.bitField |= 16;
        $this$weight.weight = value;
    }

    public static void setDuration(SearchMessage $this$duration, long value) {
        $this$duration.bitField |= 4;
        $this$duration.duration = value;
    }

    public static void setTitle(SearchMessage $this$title, String value) {
        $this$title.getClass();
        value.getClass();
        $this$title.bitField |= 1;
        $this$title.title = value;
    }

    public final double getWeight() {
        return this.weight;
    }

    @Override
    public final Object k(int method) {
        // method is reduced by one to index DispatchTable.a. Any mapped value outside cases 1 to 7
        // reaches default and throws UnsupportedOperationException.
        switch (DispatchTable.a[method - 1]) {
            case 1:
                return new SearchMessage();
            case 2:
                return new Builder();
            case 3:
                Object[] fieldInfo = {"", "", "", "", "", "", "", SearchMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The first read skips the lock. The recheck under the class lock ensures that
                // racing threads create at most one parser.
                ParserCache parser = PARSER;
                if (parser == null) {
                    synchronized (SearchMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.a<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
