/*
 * Describes the FollowUpModel entity to the ObjectBox store: its names, its model id, one Property
 * descriptor per stored field, the id property and two to-one relations. The store reads these
 * static constants through the EntityInfo getters. It builds FollowUpModelCursor instances through
 * the cursor factory and reads an entity's key through the id getter. The Property constants also
 * act as typed handles when building queries. A descriptor's model id, not its array position, is
 * the number cursors pass to the native layer.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties for entity "FollowUpModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FollowUpModel_ implements EntityInfo<FollowUpModel> {

    public static final Class<FollowUpModel> __ENTITY_CLASS = FollowUpModel.class;
    public static final String __DB_NAME = "FollowUpModel";
    public static final int __ENTITY_ID = 55;
    public static final String __ENTITY_NAME = "FollowUpModel";
    public static final CursorFactory<FollowUpModel> __CURSOR_FACTORY = new FollowUpModelCursor.Factory();
    @Internal
    static final FollowUpModelIdGetter __ID_GETTER = new FollowUpModelIdGetter();
    /**
     * Every Property and RelationInfo below is built with this shared instance, so it must be
     * declared before them; static initializers run in declaration order.
     */
    public final static FollowUpModel_ __INSTANCE = new FollowUpModel_();

    /**
     * Each Property takes its ordinal (its index in __ALL_PROPERTIES) and then its model id, and
     * the two drift apart. For example, portalUserKey is ordinal 1 with id 18, and isLoading is
     * ordinal 16 with id 20, so lookups by model id must use the second number. objectBoxId is
     * flagged as the id property and given its database name.
     */
    public final static Property<FollowUpModel> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");
    public final static Property<FollowUpModel> portalUserKey = new Property<>(__INSTANCE, 1, 18, String.class, "portalUserKey");
    public final static Property<FollowUpModel> assigneeId = new Property<>(__INSTANCE, 2, 2, String.class, "assigneeId");
    public final static Property<FollowUpModel> completed = new Property<>(__INSTANCE, 3, 3, Boolean.class, "completed");
    public final static Property<FollowUpModel> content = new Property<>(__INSTANCE, 4, 4, String.class, "content");
    public final static Property<FollowUpModel> createdBy = new Property<>(__INSTANCE, 5, 5, String.class, "createdBy");
    public final static Property<FollowUpModel> createdDate = new Property<>(__INSTANCE, 6, 6, Date.class, "createdDate");
    public final static Property<FollowUpModel> dueDate = new Property<>(__INSTANCE, 7, 7, String.class, "dueDate");
    public final static Property<FollowUpModel> id = new Property<>(__INSTANCE, 8, 8, String.class, "id");
    public final static Property<FollowUpModel> lastModifiedBy = new Property<>(__INSTANCE, 9, 9, String.class, "lastModifiedBy");
    public final static Property<FollowUpModel> lastModifiedDate = new Property<>(__INSTANCE, 10, 10, String.class, "lastModifiedDate");
    public final static Property<FollowUpModel> meetingId = new Property<>(__INSTANCE, 11, 11, String.class, "meetingId");
    public final static Property<FollowUpModel> order = new Property<>(__INSTANCE, 12, 12, Integer.class, "order");
    public final static Property<FollowUpModel> ownerId = new Property<>(__INSTANCE, 13, 13, String.class, "ownerId");
    public final static Property<FollowUpModel> topicId = new Property<>(__INSTANCE, 14, 14, String.class, "topicId");
    public final static Property<FollowUpModel> version = new Property<>(__INSTANCE, 15, 15, Integer.class, "version");
    public final static Property<FollowUpModel> isLoading = new Property<>(__INSTANCE, 16, 20, boolean.class, "isLoading");
    /**
     * These two long columns back the conversation and note relations declared below, each holding
     * the target's ObjectBox id.
     */
    public final static Property<FollowUpModel> conversationId = new Property<>(__INSTANCE, 17, 16, Long.TYPE, "conversationId", true);
    public final static Property<FollowUpModel> noteId = new Property<>(__INSTANCE, 18, 19, Long.TYPE, "noteId", true);

    /**
     * Positions must match the ordinals given above (0 is objectBoxId, 18 is noteId);
     * getAllProperties returns this same array.
     */
    public final static Property<FollowUpModel>[] __ALL_PROPERTIES = new Property[]{
            objectBoxId,
            portalUserKey,
            assigneeId,
            completed,
            content,
            createdBy,
            createdDate,
            dueDate,
            id,
            lastModifiedBy,
            lastModifiedDate,
            meetingId,
            order,
            ownerId,
            topicId,
            version,
            isLoading,
            conversationId,
            noteId
    };

    @SuppressWarnings("unchecked") public static final Property<FollowUpModel> __ID_PROPERTY = (Property) objectBoxId;
    /**
     * Links FollowUpModel to ConversationModel through the conversationId column; the getter hands
     * the store the entity's ToOne field so it can read or set the target.
     */
    public static final RelationInfo<FollowUpModel, ConversationModel> conversation = new RelationInfo<>(__INSTANCE, ConversationModel_.__INSTANCE,
            conversationId,
            new ToOneGetter<FollowUpModel, ConversationModel>() {

                @Override
                public ToOne<ConversationModel> getToOne(FollowUpModel entity) {
                    return entity.conversation;
                }
            });

    /**
     * Same pattern for the note relation, keyed by the noteId column and pointing at CheckInNotes.
     */
    public static final RelationInfo<FollowUpModel, CheckInNotes> note = new RelationInfo<>(__INSTANCE, CheckInNotes_.__INSTANCE,
            noteId,
            new ToOneGetter<FollowUpModel, CheckInNotes>() {

                @Override
                public ToOne<CheckInNotes> getToOne(FollowUpModel entity) {
                    return entity.note;
                }
            });

    /**
     * These getters return the static constants above unchanged, so the store works with the
     * entity only through the EntityInfo interface.
     */
    @Override
    public Property<FollowUpModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FollowUpModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FollowUpModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FollowUpModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FollowUpModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the key through getObjectBoxId; cursors use this to get an entity's id, where 0 is the
     * ObjectBox marker for an object not yet stored.
     */
    @Internal
    public static final class FollowUpModelIdGetter implements IdGetter<FollowUpModel> {
        @Override
        public long getId(FollowUpModel object) {
            return object.getObjectBoxId();
        }
    }

}
