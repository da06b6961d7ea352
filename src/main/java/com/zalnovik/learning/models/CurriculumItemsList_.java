/*
 * Describes the CurriculumItemsList entity to the ObjectBox store: its database and entity names,
 * its model entity id, the factory that creates its cursors, and one Property handle for each of
 * its four stored fields. Queries refer to the Property constants, and the interface getters
 * return the same static values to the library, so the entity's schema facts are defined in one
 * place. Two of the fields are held in the database as String and are converted to and from custom
 * types by the named converter classes.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.CurriculumMetaDataConverter;
import com.zalnovik.learning.converters.TrainingIdListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for {@link CurriculumItemsList}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class CurriculumItemsList_ implements EntityInfo<CurriculumItemsList> {

public static final String __DB_NAME = "CurriculumItemsList";
public static final Class<CurriculumItemsList> __ENTITY_CLASS = CurriculumItemsList.class;
public static final String __ENTITY_NAME = "CurriculumItemsList";

public static final int __ENTITY_ID = 19;

public static final CursorFactory<CurriculumItemsList> __CURSOR_FACTORY = new CurriculumItemsListCursor.Factory();
@Internal
static final CurriculumItemsListIdGetter __ID_GETTER = new CurriculumItemsListIdGetter();
/**
 * The singleton must be created before the Property fields below. Static initializers run in
 * textual order, and each Property takes __INSTANCE as its owning entity, so moving this line
 * lower would leave them holding null.
 */
public static final CurriculumItemsList_ __INSTANCE = new CurriculumItemsList_();

public final static Property<CurriculumItemsList> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
    true, "id");

public final static Property<CurriculumItemsList> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

/**
 * This field is stored as a String column, and CurriculumMetaDataConverter maps it to a
 * CurriculumEventMetaData on the entity. Ordinal 2 is its index in __ALL_PROPERTIES, while 6 is
 * its property id, so the two numbers need not match.
 */
public final static Property<CurriculumItemsList> curriculumEventMetaData = new Property<>(__INSTANCE, 2, 6, String.class, "curriculumEventMetaData", false, "curriculumEventMetaData", CurriculumMetaDataConverter.class, CurriculumEventMetaData.class);

public final static Property<CurriculumItemsList> trainingIdList = new Property<>(__INSTANCE, 3, 5, String.class, "trainingIdList", false, "trainingIdList", TrainingIdListConverter.class, TrainingIdList.class);

@SuppressWarnings("unchecked")
public final static Property<CurriculumItemsList>[] __ALL_PROPERTIES = new Property[]{
    id,
    key,
    curriculumEventMetaData,
    trainingIdList
};

public final static Property<CurriculumItemsList> __ID_PROPERTY = id;

@Override
public Property<CurriculumItemsList>[] getAllProperties() {
    // Every call returns the same static array rather than a copy.
    return __ALL_PROPERTIES;
}

@Override
public Property<CurriculumItemsList> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<CurriculumItemsList> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<CurriculumItemsList> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Class<CurriculumItemsList> getEntityClass() {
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
public static final class CurriculumItemsListIdGetter implements IdGetter<CurriculumItemsList> {
    @Override
    public long getId(CurriculumItemsList object) {
        return object.getId();
    }
}

}
