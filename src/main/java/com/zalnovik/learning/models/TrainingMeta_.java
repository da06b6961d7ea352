/*
 * Describes the TrainingMeta entity to ObjectBox: its store and entity names, its model id, its
 * eight properties, and the helpers the store uses to read ids and open cursors. Every static
 * field is built once when the class loads, and each EntityInfo getter simply returns one of those
 * shared values. The Property constants can also be passed to ObjectBox queries on TrainingMeta.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox Metadata
 * 
 * @see TrainingMeta
 */
public final class TrainingMeta_ implements EntityInfo<TrainingMeta> {
    /** The database name, backing this entity. */
    public static final String __DB_NAME = "TrainingMeta";

    /**
     * Model id of the entity in the store's schema, returned by getEntityId; it is an identifier,
     * not a count of anything.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "TrainingMeta";

    public static final Class<TrainingMeta> __ENTITY_CLASS = TrainingMeta.class;

    public static final CursorFactory<TrainingMeta> __CURSOR_FACTORY = new TrainingMetaCursor.Factory();

    @Internal
    static final TrainingMetaIdGetter __ID_GETTER = new TrainingMetaIdGetter();

    /**
     * Declared before every Property field because each Property constructor receives __INSTANCE;
     * if it were declared after them, they would capture null.
     */
    public final static TrainingMeta_ __INSTANCE = new TrainingMeta_();

    /**
     * The arguments are the owning info, the ordinal (its index in __ALL_PROPERTIES), the model
     * property id, the Java type and the name; true marks the id property, followed by its
     * database name.
     */
    public final static Property<TrainingMeta> Id =
        new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    public final static Property<TrainingMeta> trainingKey =
        new Property<>(__INSTANCE, 1, 2, String.class, "trainingKey");

    public final static Property<TrainingMeta> counter =
        new Property<>(__INSTANCE, 2, 3, int.class, "counter");

    public final static Property<TrainingMeta> lastActionStatus =
        new Property<>(__INSTANCE, 3, 4, int.class, "lastActionStatus");

    public final static Property<TrainingMeta> errorMessage =
        new Property<>(__INSTANCE, 4, 5, String.class, "errorMessage");

    public final static Property<TrainingMeta> lastActionTimestamp =
        new Property<>(__INSTANCE, 5, 6, long.class, "lastActionTimestamp");

    /**
     * Boxed Integer, so unlike the int fields this one can be stored as null.
     */
    public final static Property<TrainingMeta> lastActionId =
        new Property<>(__INSTANCE, 6, 7, Integer.class, "lastActionId");

    public final static Property<TrainingMeta> isTranscriptAction =
        new Property<>(__INSTANCE, 7, 8, boolean.class, "isTranscriptAction");

    /**
     * Must follow the property fields, or it would be filled with nulls; entries sit in ordinal
     * order, 0 to 7.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TrainingMeta>[] __ALL_PROPERTIES = new Property[]{
        Id,
        trainingKey,
        counter,
        lastActionStatus,
        errorMessage,
        lastActionTimestamp,
        lastActionId,
        isTranscriptAction
    };

    public final static Property<TrainingMeta> __ID_PROPERTY = Id;

    @Override
    public Property<TrainingMeta>[] getAllProperties() {
        // Returns the shared static array itself, so writing into it affects every caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrainingMeta> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TrainingMeta> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TrainingMeta> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TrainingMeta> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class TrainingMetaIdGetter implements IdGetter<TrainingMeta> {
        @Override
        public long getId(TrainingMeta object) {
            // A null object throws NullPointerException here.
            return object.getId();
        }
    }
}
