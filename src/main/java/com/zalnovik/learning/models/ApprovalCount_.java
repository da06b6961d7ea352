/*
 * Describes ApprovalCount to ObjectBox: its names, its entity id, its two properties with their
 * ids and types, and how to read an id and build a cursor. Each getter returns one of the static
 * fields. __INSTANCE is declared before the properties because static fields start in textual
 * order, so each property gets a non-null entity. ApprovalCountCursor takes key's id and the id
 * getter from here.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes ApprovalCount to ObjectBox.
 */
public final class ApprovalCount_ implements EntityInfo<ApprovalCount> {

    public static final String __DB_NAME = "ApprovalCount";
    public static final int __ENTITY_ID = 94;
    public static final String __ENTITY_NAME = "ApprovalCount";
    public static final Class<ApprovalCount> __ENTITY_CLASS = ApprovalCount.class;
    public static final CursorFactory<ApprovalCount> __CURSOR_FACTORY = new ApprovalCountCursor.Factory();
    @Internal
    static final ApprovalCountIdGetter __ID_GETTER = new ApprovalCountIdGetter();
    public static final ApprovalCount_ __INSTANCE = new ApprovalCount_();

    /**
     * Ordinal 0, property id 1, a long flagged as the id property, stored under the name id.
     */
    public static final io.objectbox.Property<ApprovalCount> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1, property id 2; ApprovalCountCursor sends this id alongside the key string.
     */
    public static final io.objectbox.Property<ApprovalCount> key =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "key");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ApprovalCount>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            key
    };
    public static final io.objectbox.Property<ApprovalCount> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<ApprovalCount>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<ApprovalCount> getEntityClass() {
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

    @Override
    public CursorFactory<ApprovalCount> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ApprovalCount> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<ApprovalCount> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class ApprovalCountIdGetter implements IdGetter<ApprovalCount> {
        @Override
        public long getId(ApprovalCount object) {
            // Reads the id straight from the entity; 0 means not stored yet, because put asks the
            // store for a new id when given 0.
            return object.getId();
        }
    }
}
