/*
 * Describes the RecentlyOpenedSearchLoItem entity to ObjectBox: an id and one training property
 * holding a TrainingAutoSuggestion that is stored as a String. It supplies the id getter, the
 * cursor factory from RecentlyOpenedSearchLoItemCursor, and the property list that the library and
 * queries use.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties for entity {@link RecentlyOpenedSearchLoItem}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class RecentlyOpenedSearchLoItem_ implements EntityInfo<RecentlyOpenedSearchLoItem> {
    /**
     * Reads the id through getId; an id of 0 marks an object that has not been stored yet.
     */
    @Internal
    public static final class RecentlyOpenedSearchLoItemIdGetter implements IdGetter<RecentlyOpenedSearchLoItem> {
        @Override
        public long getId(RecentlyOpenedSearchLoItem entity) {
            return entity.getId();
        }
    }

    public static final String __DB_NAME = "RecentlyOpenedSearchLoItem";

    public static final int __ENTITY_ID = 42;

    public static final String __ENTITY_NAME = "RecentlyOpenedSearchLoItem";

    public static final Class<RecentlyOpenedSearchLoItem> __ENTITY_CLASS = RecentlyOpenedSearchLoItem.class;

    public static final CursorFactory<RecentlyOpenedSearchLoItem> __CURSOR_FACTORY = new RecentlyOpenedSearchLoItemCursor.Factory();

    @Internal
    static final RecentlyOpenedSearchLoItemIdGetter __ID_GETTER = new RecentlyOpenedSearchLoItemIdGetter();

    /**
     * Created before the Property constants because each one receives it in its constructor, and
     * static fields initialize top to bottom.
     */
    public static final RecentlyOpenedSearchLoItem_ __INSTANCE = new RecentlyOpenedSearchLoItem_();

    public static final Property<RecentlyOpenedSearchLoItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The converter is a class nested inside TrainingAutoSuggestion. It turns the object into the
     * stored String and back, so queries on training compare that string.
     */
    public static final Property<RecentlyOpenedSearchLoItem> training = new Property<>(__INSTANCE, 1, 2, String.class, "training", false, "training", TrainingAutoSuggestion.TrainingAutoSuggestionConverter.class, TrainingAutoSuggestion.class);

    /**
     * Lists both properties in ordinal order, 0 for id and 1 for training; getAllProperties
     * returns this array itself.
     */
    @SuppressWarnings("unchecked")
    public static final Property<RecentlyOpenedSearchLoItem>[] __ALL_PROPERTIES = new Property[]{
            id,
            training
    };

    public static final Property<RecentlyOpenedSearchLoItem> __ID_PROPERTY = id;

    @Override
    public Property<RecentlyOpenedSearchLoItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RecentlyOpenedSearchLoItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RecentlyOpenedSearchLoItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RecentlyOpenedSearchLoItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<RecentlyOpenedSearchLoItem> getEntityClass() {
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
}
