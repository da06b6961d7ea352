/*
 * Describes the FilterTrainingType entity to the ObjectBox store: its names, model entity id,
 * cursor factory, id getter, and Property handles for id, label and typeId.
 * FilterTrainingTypeCursor reads the label and typeId property ids from here when it writes, and
 * queries use the same constants.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for {@link FilterTrainingType}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class FilterTrainingType_ implements EntityInfo<FilterTrainingType> {

public static final String __DB_NAME = "FilterTrainingType";
public static final Class<FilterTrainingType> __ENTITY_CLASS = FilterTrainingType.class;
public static final String __ENTITY_NAME = "FilterTrainingType";

public static final int __ENTITY_ID = 44;

public static final CursorFactory<FilterTrainingType> __CURSOR_FACTORY = new FilterTrainingTypeCursor.Factory();
@Internal
static final FilterTrainingTypeIdGetter __ID_GETTER = new FilterTrainingTypeIdGetter();
/**
 * Must come before the Property fields, since each Property is built with __INSTANCE and static
 * initializers run in textual order.
 */
public static final FilterTrainingType_ __INSTANCE = new FilterTrainingType_();

public final static Property<FilterTrainingType> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
    true, "id");

public final static Property<FilterTrainingType> label = new Property<>(__INSTANCE, 1, 2, String.class, "label");

/**
 * Ordinal 2 is the index in __ALL_PROPERTIES, and 3 is the property id that
 * FilterTrainingTypeCursor passes to the store; the two need not match.
 */
public final static Property<FilterTrainingType> typeId = new Property<>(__INSTANCE, 2, 3, long.class, "typeId");

@SuppressWarnings("unchecked")
public final static Property<FilterTrainingType>[] __ALL_PROPERTIES = new Property[]{
    id,
    label,
    typeId
};

public final static Property<FilterTrainingType> __ID_PROPERTY = id;

@Override
public Property<FilterTrainingType>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<FilterTrainingType> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<FilterTrainingType> getIdGetter() {
    // Returns one shared getter, which reads the id straight from getId.
    return __ID_GETTER;
}

@Override
public CursorFactory<FilterTrainingType> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Class<FilterTrainingType> getEntityClass() {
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
public static final class FilterTrainingTypeIdGetter implements IdGetter<FilterTrainingType> {
    @Override
    public long getId(FilterTrainingType object) {
        return object.getId();
    }
}

}
