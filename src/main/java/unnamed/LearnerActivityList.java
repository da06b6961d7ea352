/*
 * Message class that holds two message lists and two long lists. Each list starts as a shared
 * empty list. The static addAll helpers swap in a mutable copy before appending, and the clear
 * helpers point the field back at the shared empty list. A default instance built in the static
 * block backs newBuilder and the dispatch in dynamicMethod. dynamicMethod also creates one shared
 * parser lazily.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LearnerActivityList extends ProtoMessageBase<LearnerActivityList, LearnerActivityList.Builder> implements MessageProvider {
    private static final LearnerActivityList DEFAULT_INSTANCE;
    private static volatile MessageParser<LearnerActivityList> PARSER;
    /**
     * Starts as the shared empty list, so every message, the default instance included, begins
     * with zero items.
     */
    private MessageList<TimestampedValue> items = (MessageList<TimestampedValue>) (MessageList) EmptyLists.EMPTY_MESSAGE_LIST;
    private MessageList<TimestampList> subItems = (MessageList<TimestampList>) (MessageList) EmptyLists.EMPTY_MESSAGE_LIST;
    private LongValueList ids = EmptyLongLists.EMPTY_LIST;
    private LongValueList subIds = EmptyLongLists.EMPTY_LIST;

    /**
     * Copy-on-write. When the current ids list is not flagged mutable, it is first replaced by a
     * mutable copy, so appends never touch the shared empty list.
     */
    public static void addAllIds(LearnerActivityList learnerActivityList, List values) {
        LongValueList longList = learnerActivityList.ids;
        if (!((ProtoEnum) longList).isMutable) {
            learnerActivityList.ids = ProtoMessageBase.mutableLongCopy(longList);
        }
        ListUtil.addAll(learnerActivityList.ids, values);
    }

    /**
     * Drops all ids by pointing back at the shared empty list instead of clearing in place, so the
     * next add copies again.
     */
    public static void clearIds(LearnerActivityList learnerActivityList) {
        learnerActivityList.ids = EmptyLongLists.EMPTY_LIST;
    }

    /**
     * Follows the same copy-then-append rule as addAllIds, applied to the items list.
     */
    public static void addAllItems(LearnerActivityList learnerActivityList, ArrayList values) {
        MessageList<TimestampedValue> messageList = learnerActivityList.items;
        if (!messageList.isMutable()) {
            learnerActivityList.items = ProtoMessageBase.mutableCopy(messageList);
        }
        ListUtil.addAll(learnerActivityList.items, values);
    }

    public static void clearItems(LearnerActivityList learnerActivityList) {
        learnerActivityList.items = (MessageList<TimestampedValue>) (MessageList) EmptyLists.EMPTY_MESSAGE_LIST;
    }

    /**
     * Follows the same copy-then-append rule, applied to the subItems list.
     */
    public static void addAllLegacyItems(LearnerActivityList learnerActivityList, List values) {
        MessageList<TimestampList> messageList = learnerActivityList.subItems;
        if (!messageList.isMutable()) {
            learnerActivityList.subItems = ProtoMessageBase.mutableCopy(messageList);
        }
        ListUtil.addAll(learnerActivityList.subItems, values);
    }

    public static void clearLegacyItems(LearnerActivityList learnerActivityList) {
        learnerActivityList.subItems = (MessageList<TimestampList>) (MessageList) EmptyLists.EMPTY_MESSAGE_LIST;
    }

    /**
     * Follows the same copy-then-append rule, applied to the subIds long list.
     */
    public static void addAllLegacyIds(LearnerActivityList learnerActivityList, List legacyIds) {
        LongValueList longList = learnerActivityList.subIds;
        if (!((ProtoEnum) longList).isMutable) {
            learnerActivityList.subIds = ProtoMessageBase.mutableLongCopy(longList);
        }
        ListUtil.addAll(learnerActivityList.subIds, legacyIds);
    }

    public static void clearLegacyIds(LearnerActivityList learnerActivityList) {
        learnerActivityList.subIds = EmptyLongLists.EMPTY_LIST;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the live field, not a copy. After an add helper has copied, a list fetched earlier
     * is no longer the field's object.
     */
    public final List<Long> getIdsList() {
        return this.ids;
    }

    public final MessageList getItemsList() {
        return this.items;
    }

    public final List<Long> getLegacyIdsList() {
        return this.subIds;
    }

    public final MessageList getLegacyItemsList() {
        return this.subItems;
    }

    /**
     * Dispatches on DispatchTable.mapping[i - 1], so i is one-based. Codes 1 to 7 return, in turn,
     * a new message, a new builder, schema info, the default instance, the parser, the byte 1 and
     * null. Any other code throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(int i) {
        switch (DispatchTable.mapping[i - 1]) {
            case 1:
                return new LearnerActivityList();
            case 2:
                return new Builder();
            case 3:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TimestampedValue.class, "", TimestampList.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking. The volatile read avoids the lock once PARSER is set,
                // and the second read inside the lock keeps two threads from both installing a
                // parser.
                MessageParser<LearnerActivityList> defaultParser = PARSER;
                if (defaultParser == null) {
                    synchronized (LearnerActivityList.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            defaultParser = new ProtoMessageBase.DefaultParser<>();
                            PARSER = defaultParser;
                        }
                    }
                }
                return defaultParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Seeded with the default instance. Calling into LearnerActivityList here runs its static
     * block first, so the seed is already set.
     */
    public static final class Builder extends ProtoMessageBase.BaseBuilder<LearnerActivityList, Builder> implements MessageProvider {
        public Builder() {
            super(LearnerActivityList.getDefaultInstance());
        }
    }

    static {
        // Creates the single default instance and registers it with ProtoMessageBase under this
        // class. getDefaultInstance, getInstance and newBuilder all return or build from it.
        LearnerActivityList learnerActivityList = new LearnerActivityList();
        DEFAULT_INSTANCE = learnerActivityList;
        ProtoMessageBase.registerDefaultInstance(LearnerActivityList.class, learnerActivityList);
    }

    public static LearnerActivityList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LearnerActivityList getInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads the current field, so a cleared list reports 0.
     */
    public final int getIdsCount() {
        return this.ids.size();
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final int getLegacyIdsCount() {
        return this.subIds.size();
    }

    public final int getLegacyItemsCount() {
        return this.subItems.size();
    }
}
