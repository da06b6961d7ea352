/*
 * Describes the EPMPermissions entity to the ObjectBox store: its names, model entity id, cursor
 * factory, id getter and one Property handle for each stored field. Apart from the long id, every
 * field is a boolean flag. The Property constants serve both as query references and, through
 * getAllProperties, as the schema the library reads, while the interface getters only return the
 * static constants.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for {@link EPMPermissions}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class EPMPermissions_ implements EntityInfo<EPMPermissions> {

public static final String __DB_NAME = "EPMPermissions";
public static final Class<EPMPermissions> __ENTITY_CLASS = EPMPermissions.class;
public static final String __ENTITY_NAME = "EPMPermissions";

public static final int __ENTITY_ID = 40;

public static final CursorFactory<EPMPermissions> __CURSOR_FACTORY = new EPMPermissionsCursor.Factory();
@Internal
static final EPMPermissionsIdGetter __ID_GETTER = new EPMPermissionsIdGetter();
public static final EPMPermissions_ __INSTANCE = new EPMPermissions_();

public final static Property<EPMPermissions> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
    true, "id");

public final static Property<EPMPermissions> Team = new Property<>(__INSTANCE, 1, 2, boolean.class, "Team");

/**
 * Ordinal and id differ here. ViewGoal sits at index 2 of __ALL_PROPERTIES but carries property id
 * 4, while ApproveGoal sits at index 3 with id 3, so code that looks properties up must use the
 * right one of the two numbers.
 */
public final static Property<EPMPermissions> ViewGoal = new Property<>(__INSTANCE, 2, 4, boolean.class, "ViewGoal");

public final static Property<EPMPermissions> ApproveGoal = new Property<>(__INSTANCE, 3, 3, boolean.class, "ApproveGoal");

public final static Property<EPMPermissions> ManageGoal = new Property<>(__INSTANCE, 4, 5, boolean.class, "ManageGoal");

public final static Property<EPMPermissions> ObservationChecklist = new Property<>(__INSTANCE, 5, 6, boolean.class, "ObservationChecklist");

public final static Property<EPMPermissions> ObservationChecklistUser = new Property<>(__INSTANCE, 6, 7, boolean.class, "ObservationChecklistUser");

@SuppressWarnings("unchecked")
public final static Property<EPMPermissions>[] __ALL_PROPERTIES = new Property[]{
    id,
    Team,
    ViewGoal,
    ApproveGoal,
    ManageGoal,
    ObservationChecklist,
    ObservationChecklistUser
};

public final static Property<EPMPermissions> __ID_PROPERTY = id;

@Override
public Property<EPMPermissions>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<EPMPermissions> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<EPMPermissions> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<EPMPermissions> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Class<EPMPermissions> getEntityClass() {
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
public static final class EPMPermissionsIdGetter implements IdGetter<EPMPermissions> {
    @Override
    public long getId(EPMPermissions object) {
        return object.getId();
    }
}

}
