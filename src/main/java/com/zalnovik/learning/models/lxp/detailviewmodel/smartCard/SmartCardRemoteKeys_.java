/*
 * Holds the metadata for SmartCardRemoteKeys: the entity names and id, the six stored properties,
 * the id property and the cursor factory, all as static values that the EntityInfo getters return.
 * SmartCardRemoteKeysCursor reads its property ids from the Property fields here. The store uses
 * the factory to open cursors and the id getter to read ids. No relations are declared for this
 * entity.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.smartCard;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SmartCardRemoteKeys_ implements EntityInfo<SmartCardRemoteKeys> {
    public static final String __DB_NAME = "SmartCardRemoteKeys";

    public static final int __ENTITY_ID = 87;

    public static final String __ENTITY_NAME = "SmartCardRemoteKeys";

    public static final Class<SmartCardRemoteKeys> __ENTITY_CLASS = SmartCardRemoteKeys.class;

    public static final CursorFactory<SmartCardRemoteKeys> __CURSOR_FACTORY = new SmartCardRemoteKeysCursor.Factory();

    @Internal
    static final SmartCardRemoteKeysIdGetter __ID_GETTER = new SmartCardRemoteKeysIdGetter();

    /**
     * Declared before the Property fields that take it as their owner, because static fields
     * initialize in textual order.
     */
    public static final SmartCardRemoteKeys_ __INSTANCE = new SmartCardRemoteKeys_();

    public static final Property<SmartCardRemoteKeys> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal and id differ here: 1 is the position in __ALL_PROPERTIES, while 3 is the id the
     * cursor writes this value under.
     */
    public static final Property<SmartCardRemoteKeys> portalUserKey = new Property<>(__INSTANCE, 1, 3, String.class, "portalUserKey");

    /**
     * Id 7 breaks the rising run of ids, but the cursor only uses the id; the ordinal 2 still
     * matches the property's place in __ALL_PROPERTIES.
     */
    public static final Property<SmartCardRemoteKeys> keyForSmartCardRemoteKey = new Property<>(__INSTANCE, 2, 7, String.class, "keyForSmartCardRemoteKey");

    /**
     * Integer rather than int, so prevKey and nextKey may be null and are then left out of the
     * row.
     */
    public static final Property<SmartCardRemoteKeys> prevKey = new Property<>(__INSTANCE, 3, 4, Integer.class, "prevKey");

    public static final Property<SmartCardRemoteKeys> nextKey = new Property<>(__INSTANCE, 4, 5, Integer.class, "nextKey");

    /**
     * Uses the same converter class as SmartCardCollection to map SmartCardCollectionType to the
     * int column.
     */
    public static final Property<SmartCardRemoteKeys> smartCardCollectionType = new Property<>(__INSTANCE, 5, 6, int.class, "smartCardCollectionType", false, "smartCardCollectionType", SmartCardCollectionType.SmartCardCollectionTypeConverter.class, SmartCardCollectionType.class);

    @SuppressWarnings("unchecked")
    public static final Property<SmartCardRemoteKeys>[] __ALL_PROPERTIES = new Property[]{
            id,
            portalUserKey,
            keyForSmartCardRemoteKey,
            prevKey,
            nextKey,
            smartCardCollectionType};

    public static final Property<SmartCardRemoteKeys> __ID_PROPERTY = id;

    @Override
    public Property<SmartCardRemoteKeys>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SmartCardRemoteKeys> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SmartCardRemoteKeys> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SmartCardRemoteKeys> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SmartCardRemoteKeys> getEntityClass() {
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
    public static final class SmartCardRemoteKeysIdGetter implements IdGetter<SmartCardRemoteKeys> {
        /**
         * Reads the id field that SmartCardRemoteKeysCursor.put sets after each write.
         */
        @Override
        public long getId(SmartCardRemoteKeys object) {
            return object.getId();
        }
    }
}
