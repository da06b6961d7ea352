/*
 * Describes the CheckInsUserModel entity to the ObjectBox store: its stored name, entity id,
 * cursor factory, how to read an object's key, each persisted property and two to-many relations
 * to ConversationModel. The static Property fields serve query building and are also gathered in
 * __ALL_PROPERTIES, while the EntityInfo methods hand the same static values to the store. One
 * shared __INSTANCE backs every Property and RelationInfo, so it must stay declared above them.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "CheckInsUserModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CheckInsUserModel_ implements EntityInfo<CheckInsUserModel> {

/**
 * Lets the store and cursors read an entity's key without knowing its field; it returns the same
 * value that the objectBoxId property maps.
 */
@Internal
public static final class CheckInsUserModelIdGetter implements IdGetter<CheckInsUserModel>  {
@Override
public long getId(CheckInsUserModel object) {
    return object.getObjectBoxId();
                            
}

}

public final static String __DB_NAME = "CheckInsUserModel";

public final static int __ENTITY_ID = 63;

public final static String __ENTITY_NAME = "CheckInsUserModel";

public final static Class<CheckInsUserModel> __ENTITY_CLASS = CheckInsUserModel.class;

/**
 * Builds CheckInsUserModelCursor instances, which the store uses when a transaction reads or
 * writes this entity.
 */
public final static CursorFactory<CheckInsUserModel> __CURSOR_FACTORY = new CheckInsUserModelCursor.Factory();

@Internal
final static CheckInsUserModelIdGetter __ID_GETTER = new CheckInsUserModelIdGetter();

/**
 * Must be initialised before the Property and RelationInfo fields below, since static initialisers
 * run top to bottom and each of them captures __INSTANCE; declared lower, they would capture null.
 */
public final static CheckInsUserModel_ __INSTANCE = new CheckInsUserModel_();

/**
 * Arguments are the owning entity info, the position in __ALL_PROPERTIES, the property id that
 * cursors read through .id, the Java type and the field name; only this property adds the true id
 * flag and a database name.
 */
public final static Property<CheckInsUserModel> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

/**
 * Position and property id differ here (1 and 17), so code must not treat one as the other.
 */
public final static Property<CheckInsUserModel> portalUserKey = new Property<>(__INSTANCE, 1, 17, String.class, "portalUserKey");

public final static Property<CheckInsUserModel> uniqueKey = new Property<>(__INSTANCE, 2, 3, String.class, "uniqueKey");

public final static Property<CheckInsUserModel> active = new Property<>(__INSTANCE, 3, 4, Boolean.class, "active");

public final static Property<CheckInsUserModel> email = new Property<>(__INSTANCE, 4, 5, String.class, "email");

public final static Property<CheckInsUserModel> firstName = new Property<>(__INSTANCE, 5, 6, String.class, "firstName");

public final static Property<CheckInsUserModel> id = new Property<>(__INSTANCE, 6, 7, long.class, "id");

public final static Property<CheckInsUserModel> lastName = new Property<>(__INSTANCE, 7, 8, String.class, "lastName");

public final static Property<CheckInsUserModel> managerId = new Property<>(__INSTANCE, 8, 9, Long.class, "managerId");

public final static Property<CheckInsUserModel> pictureUrl = new Property<>(__INSTANCE, 9, 10, String.class, "pictureUrl");

public final static Property<CheckInsUserModel> position = new Property<>(__INSTANCE, 10, 11, String.class, "position");

public final static Property<CheckInsUserModel> ref = new Property<>(__INSTANCE, 11, 12, String.class, "ref");

public final static Property<CheckInsUserModel> timeZoneCode = new Property<>(__INSTANCE, 12, 13, String.class, "timeZoneCode");

public final static Property<CheckInsUserModel> timeZoneUtcOffset = new Property<>(__INSTANCE, 13, 14, Double.class, "timeZoneUtcOffset");

public final static Property<CheckInsUserModel> timezoneId = new Property<>(__INSTANCE, 14, 15, Integer.class, "timezoneId");

public final static Property<CheckInsUserModel> unknown = new Property<>(__INSTANCE, 15, 16, Boolean.class, "unknown");

@SuppressWarnings("unchecked")
public final static Property<CheckInsUserModel>[] __ALL_PROPERTIES = new Property[]{
    objectBoxId,
    portalUserKey,
    uniqueKey,
    active,
    email,
    firstName,
    id,
    lastName,
    managerId,
    pictureUrl,
    position,
    ref,
    timeZoneCode,
    timeZoneUtcOffset,
    timezoneId,
    unknown
};

public final static Property<CheckInsUserModel> __ID_PROPERTY = objectBoxId;

/**
 * Returns the shared static array itself, so writing into the result changes it for every caller.
 */
@Override
public Property<CheckInsUserModel>[] getAllProperties() {
return __ALL_PROPERTIES;
}

@Override
public String getDbName() {
return __DB_NAME;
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
public Class<CheckInsUserModel> getEntityClass() {
return __ENTITY_CLASS;
}

@Override
public CursorFactory<CheckInsUserModel> getCursorFactory() {
return __CURSOR_FACTORY;
}

@Override
public IdGetter<CheckInsUserModel> getIdGetter() {
return __ID_GETTER;
}

@Override
public Property<CheckInsUserModel> getIdProperty() {
return __ID_PROPERTY;
}

/**
 * Exposes the entity's conversations list to the store through an anonymous getter, with
 * ConversationModel_.__INSTANCE as the target side.
 */
public static final RelationInfo<CheckInsUserModel, ConversationModel> conversations = new RelationInfo<>(
    __INSTANCE,
    ConversationModel_.__INSTANCE,
    new ToManyGetter<CheckInsUserModel, ConversationModel>() {
        @Override
        public List<ConversationModel> getToMany(CheckInsUserModel entity) {
            return entity.conversations;
        }
    },
    7);

/**
 * Same shape as conversations but reads sharedConversations, so the two lists are kept as separate
 * relations, told apart by their trailing numbers 7 and 9.
 */
public static final RelationInfo<CheckInsUserModel, ConversationModel> sharedConversations = new RelationInfo<>(
    __INSTANCE,
    ConversationModel_.__INSTANCE,
    new ToManyGetter<CheckInsUserModel, ConversationModel>() {
        @Override
        public List<ConversationModel> getToMany(CheckInsUserModel entity) {
            return entity.sharedConversations;
        }
    },
    9);
}
