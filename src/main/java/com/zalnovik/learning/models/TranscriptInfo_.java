/*
 * Describes the TranscriptInfo entity to ObjectBox, which has only an id and an int occurrence.
 * The static fields are built once on class load and returned unchanged by the EntityInfo getters.
 * TranscriptInfoCursor reads __ID_GETTER and the id of the occurrence property from here when it
 * writes rows, so the two classes must agree.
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
 * @see TranscriptInfo
 */
public final class TranscriptInfo_ implements EntityInfo<TranscriptInfo> {
    /** The database name, backing this entity. */
    public static final String __DB_NAME = "TranscriptInfo";

    /**
     * Model id of this entity in the store's schema, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "TranscriptInfo";

    public static final Class<TranscriptInfo> __ENTITY_CLASS = TranscriptInfo.class;

    public static final CursorFactory<TranscriptInfo> __CURSOR_FACTORY = new TranscriptInfoCursor.Factory();

    @Internal
    static final TranscriptInfoIdGetter __ID_GETTER = new TranscriptInfoIdGetter();

    /**
     * Must be initialized before id and occurrence, which take it as their owner.
     */
    public final static TranscriptInfo_ __INSTANCE = new TranscriptInfo_();

    public final static Property<TranscriptInfo> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 but model id 5; TranscriptInfoCursor passes this 5 as the column id in put.
     */
    public final static Property<TranscriptInfo> occurrence =
        new Property<>(__INSTANCE, 1, 5, int.class, "occurrence");

    /**
     * Indexed by ordinal, so id is at 0 and occurrence at 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TranscriptInfo>[] __ALL_PROPERTIES = new Property[]{
        id,
        occurrence
    };

    public final static Property<TranscriptInfo> __ID_PROPERTY = id;

    @Override
    public Property<TranscriptInfo>[] getAllProperties() {
        // Returns the shared array itself.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TranscriptInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TranscriptInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TranscriptInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TranscriptInfo> getEntityClass() {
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
    public static final class TranscriptInfoIdGetter implements IdGetter<TranscriptInfo> {
        @Override
        public long getId(TranscriptInfo object) {
            // A null argument throws NullPointerException here.
            return object.getId();
        }
    }
}
