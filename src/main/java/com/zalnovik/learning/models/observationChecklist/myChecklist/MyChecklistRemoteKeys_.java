/*
 * Describes the MyChecklistRemoteKeys entity to ObjectBox: its names, its entity id, one Property
 * per field, the id property, an id reader and a cursor factory. The store reads this through the
 * EntityInfo methods. MyChecklistRemoteKeysCursor takes its property ids from the static Property
 * fields, and queries can use the same fields. Every Property is owned by the single __INSTANCE.
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MyChecklistRemoteKeys". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MyChecklistRemoteKeys_ implements EntityInfo<MyChecklistRemoteKeys> {

    public static final String __DB_NAME = "MyChecklistRemoteKeys";
    /**
     * This number is repeated as a literal in getEntityId, so the two must be kept equal.
     */
    public static final int __ENTITY_ID = 66;
    public static final String __ENTITY_NAME = "MyChecklistRemoteKeys";
    public static final Class<MyChecklistRemoteKeys> __ENTITY_CLASS = MyChecklistRemoteKeys.class;
    public static final CursorFactory<MyChecklistRemoteKeys> __CURSOR_FACTORY = new MyChecklistRemoteKeysCursor.Factory();
    @Internal
    static final MyChecklistRemoteKeysIdGetter __ID_GETTER = new MyChecklistRemoteKeysIdGetter();
    /**
     * Must stay above the Property fields: static fields initialize top to bottom, so any Property
     * declared before it would get a null owner.
     */
    public static final MyChecklistRemoteKeys_ __INSTANCE = new MyChecklistRemoteKeys_();

    /**
     * Arguments are owner, ordinal, property id, Java type and name, and for the id alone the id
     * flag and its database name. The cursor writes by property id (1 to 6), not by ordinal (0 to
     * 5).
     */
    public static final Property<MyChecklistRemoteKeys> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<MyChecklistRemoteKeys> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
    public static final Property<MyChecklistRemoteKeys> corpName = new Property<>(__INSTANCE, 2, 3, String.class, "corpName");
    /**
     * Declared as a primitive long, so the cursor writes it on every put with no null check.
     */
    public static final Property<MyChecklistRemoteKeys> loggedInUserId = new Property<>(__INSTANCE, 3, 4, long.class, "loggedInUserId");
    /**
     * Declared with Integer.class, matching the nullable getter the cursor reads; a null value is
     * left unwritten.
     */
    public static final Property<MyChecklistRemoteKeys> prevKey = new Property<>(__INSTANCE, 4, 5, Integer.class, "prevKey");
    public static final Property<MyChecklistRemoteKeys> nextKey = new Property<>(__INSTANCE, 5, 6, Integer.class, "nextKey");

    /**
     * Lists the properties in ordinal order, 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MyChecklistRemoteKeys>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            corpName,
            loggedInUserId,
            prevKey,
            nextKey
    };
    public static final Property<MyChecklistRemoteKeys> __ID_PROPERTY = id;

    @Override
    public Class<MyChecklistRemoteKeys> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns a literal matching __ENTITY_NAME and __DB_NAME instead of those constants, so
        // renaming means updating each copy.
        return "MyChecklistRemoteKeys";
    }

    @Override
    public int getEntityId() {
        return 66;
    }

    @Override
    public IdGetter<MyChecklistRemoteKeys> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MyChecklistRemoteKeys> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<MyChecklistRemoteKeys>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MyChecklistRemoteKeys> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "MyChecklistRemoteKeys";
    }

    @Internal
    public static final class MyChecklistRemoteKeysIdGetter implements IdGetter<MyChecklistRemoteKeys> {
        @Override
        public long getId(MyChecklistRemoteKeys object) {
            // Reads the id from the entity's getter; the cursor's put sets that value after every
            // write.
            return object.getId();
        }
    }

}
