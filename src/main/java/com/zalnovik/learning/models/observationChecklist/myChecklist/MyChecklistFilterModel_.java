/*
 * Describes the MyChecklistFilterModel entity to ObjectBox: its names, its entity id, one Property
 * per field, which property is the id, and how to read an entity's id and create its cursor. The
 * store reads this through the EntityInfo methods. Queries and the cursor's put refer to the
 * static Property fields directly. The single shared __INSTANCE is passed to every Property as its
 * owner.
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MyChecklistFilterModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MyChecklistFilterModel_ implements EntityInfo<MyChecklistFilterModel> {

    public static final String __DB_NAME = "MyChecklistFilterModel";
    /**
     * The same number is repeated as a literal in getEntityId, so both must change together.
     */
    public static final int __ENTITY_ID = 65;
    public static final String __ENTITY_NAME = "MyChecklistFilterModel";
    public static final Class<MyChecklistFilterModel> __ENTITY_CLASS = MyChecklistFilterModel.class;
    public static final CursorFactory<MyChecklistFilterModel> __CURSOR_FACTORY = new MyChecklistFilterModelCursor.Factory();
    @Internal
    static final MyChecklistFilterModelIdGetter __ID_GETTER = new MyChecklistFilterModelIdGetter();
    /**
     * Static fields initialize in textual order, so __INSTANCE must stay above the Property
     * fields; if it were moved below them, each Property would be built with a null entity.
     */
    public static final MyChecklistFilterModel_ __INSTANCE = new MyChecklistFilterModel_();

    /**
     * Arguments are owner, ordinal, property id, Java type and name; only the id property adds the
     * flag marking it as the id and its database name. The cursor keys its writes by the property
     * id (1 to 5 here), not by the ordinal (0 to 4).
     */
    public static final Property<MyChecklistFilterModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<MyChecklistFilterModel> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
    public static final Property<MyChecklistFilterModel> sortOrder = new Property<>(__INSTANCE, 2, 3, String.class, "sortOrder");
    public static final Property<MyChecklistFilterModel> sortBy = new Property<>(__INSTANCE, 3, 4, String.class, "sortBy");
    public static final Property<MyChecklistFilterModel> showCompleted = new Property<>(__INSTANCE, 4, 5, boolean.class, "showCompleted");

    /**
     * The array lists the properties in ordinal order, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MyChecklistFilterModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            sortOrder,
            sortBy,
            showCompleted
    };
    public static final Property<MyChecklistFilterModel> __ID_PROPERTY = id;

    @Override
    public Class<MyChecklistFilterModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns a literal equal to __ENTITY_NAME and __DB_NAME rather than those constants, so a
        // rename must update every copy.
        return "MyChecklistFilterModel";
    }

    @Override
    public int getEntityId() {
        return 65;
    }

    @Override
    public IdGetter<MyChecklistFilterModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MyChecklistFilterModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<MyChecklistFilterModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MyChecklistFilterModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "MyChecklistFilterModel";
    }

    @Internal
    public static final class MyChecklistFilterModelIdGetter implements IdGetter<MyChecklistFilterModel> {
        @Override
        public long getId(MyChecklistFilterModel object) {
            // Reads the id straight from the entity's getter, which holds the value the cursor's
            // put stores after each write.
            return object.getId();
        }
    }

}
