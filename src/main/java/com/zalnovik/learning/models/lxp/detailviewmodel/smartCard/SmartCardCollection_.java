/*
 * Describes the SmartCardCollection entity to the store: its names and id, the three stored
 * properties, the id property, the cursor factory and the to-many link to SmartCardModel. The
 * EntityInfo getters return these static values, so the store and SmartCardCollectionCursor read
 * the same metadata. Static field order matters: the factory, the id getter and __INSTANCE are
 * created before the Property fields that take __INSTANCE as their owner, and the relation is
 * built last in a static block.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.smartCard;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class SmartCardCollection_ implements EntityInfo<SmartCardCollection> {
    public static final String __DB_NAME = "SmartCardCollection";

    public static final int __ENTITY_ID = 86;

    public static final String __ENTITY_NAME = "SmartCardCollection";

    public static final Class<SmartCardCollection> __ENTITY_CLASS = SmartCardCollection.class;

    public static final CursorFactory<SmartCardCollection> __CURSOR_FACTORY = new SmartCardCollectionCursor.Factory();

    @Internal
    static final SmartCardCollectionIdGetter __ID_GETTER = new SmartCardCollectionIdGetter();

    /**
     * Must stay above the Property fields; Java initializes static fields in textual order, so
     * moving it below would give them a null owner.
     */
    public static final SmartCardCollection_ __INSTANCE = new SmartCardCollection_();

    /**
     * The first number is the property's position in __ALL_PROPERTIES and the second is its id,
     * which the cursor reads through .id; true marks it as the id property.
     */
    public static final Property<SmartCardCollection> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

    public static final Property<SmartCardCollection> portalUserKey = new Property<>(__INSTANCE, 1, 2, String.class, "portalUserKey");

    /**
     * Stored as an int; the converter class maps between SmartCardCollectionType values and that
     * int on write and on read.
     */
    public static final Property<SmartCardCollection> type = new Property<>(__INSTANCE, 2, 3, int.class, "type", false, "type", SmartCardCollectionType.SmartCardCollectionTypeConverter.class, SmartCardCollectionType.class);

    @SuppressWarnings("unchecked")
    public static final Property<SmartCardCollection>[] __ALL_PROPERTIES = new Property[]{
            objectBoxId,
            portalUserKey,
            type};

    public static final Property<SmartCardCollection> __ID_PROPERTY = objectBoxId;

    public static final RelationInfo<SmartCardCollection, SmartCardModel> smartCards;
    static {
        // Returns the entity's own smartCards list, the same field the cursor's put passes on when
        // it writes relation changes.
        ToManyGetter<SmartCardCollection, SmartCardModel> smartCardsGetter = new ToManyGetter<SmartCardCollection, SmartCardModel>() {
            @Override
            public List<SmartCardModel> getToMany(SmartCardCollection entity) {
                return entity.smartCards;
            }
        };
        smartCards = new RelationInfo<SmartCardCollection, SmartCardModel>(__INSTANCE, SmartCardModel_.__INSTANCE, smartCardsGetter, 10);
    }

    @Override
    public Property<SmartCardCollection>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SmartCardCollection> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SmartCardCollection> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SmartCardCollection> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SmartCardCollection> getEntityClass() {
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
    public static final class SmartCardCollectionIdGetter implements IdGetter<SmartCardCollection> {
        /**
         * Reads objectBoxId, the field the cursor's put sets after each write.
         */
        @Override
        public long getId(SmartCardCollection object) {
            return object.getObjectBoxId();
        }
    }
}
