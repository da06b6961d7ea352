/*
 * Describes the CurriculumCompletionProgressBean entity to the store: its name, entity id, class,
 * its three properties, and the factory and id getter used to write it. The cursor reads property
 * ids from the Property fields here, and getAllProperties and getIdProperty expose the same
 * objects for queries. The static fields depend on declaration order, because __INSTANCE is set
 * before the Property fields that take it.
 */
package com.zalnovik.learning.models.curriculumCompletionProgress;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CurriculumCompletionProgressBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CurriculumCompletionProgressBean_ implements EntityInfo<CurriculumCompletionProgressBean> {

    public static final String __DB_NAME = "CurriculumCompletionProgressBean";

    public static final int __ENTITY_ID = 41;

    public static final String __ENTITY_NAME = "CurriculumCompletionProgressBean";

    public static final Class<CurriculumCompletionProgressBean> __ENTITY_CLASS = CurriculumCompletionProgressBean.class;

    public static final CursorFactory<CurriculumCompletionProgressBean> __CURSOR_FACTORY =
            new CurriculumCompletionProgressBeanCursor.Factory();

    @Internal
    static final CurriculumCompletionProgressBean_.CurriculumCompletionProgressBeanIdGetter __ID_GETTER =
            new CurriculumCompletionProgressBean_.CurriculumCompletionProgressBeanIdGetter();

    public static final CurriculumCompletionProgressBean_ __INSTANCE = new CurriculumCompletionProgressBean_();

    /**
     * Property arguments are the owning entity info, the ordinal (the index in __ALL_PROPERTIES),
     * the property id, the Java type and the name. The extra true marks this as the id property,
     * and "id" is its database name.
     */
    public final static Property<CurriculumCompletionProgressBean> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<CurriculumCompletionProgressBean> key =
            new Property<>(__INSTANCE, 1, 2, String.class, "key");

    /**
     * progressPercentage is a float, which is why the cursor writes it into the float slot using
     * property id 3.
     */
    public final static Property<CurriculumCompletionProgressBean> progressPercentage =
            new Property<>(__INSTANCE, 2, 3, float.class, "progressPercentage");

    public final static Property<CurriculumCompletionProgressBean>[] __ALL_PROPERTIES =
            new Property[]{id, key, progressPercentage};

    @Override
    public Property<CurriculumCompletionProgressBean>[] getAllProperties() {
        // Returns the shared array itself, not a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CurriculumCompletionProgressBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CurriculumCompletionProgressBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CurriculumCompletionProgressBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class CurriculumCompletionProgressBeanIdGetter implements IdGetter<CurriculumCompletionProgressBean> {

        @Override
        public long getId(CurriculumCompletionProgressBean entity) {
            return entity.getId();
        }
    }

    @Override
    public String getDbName() {
        return "CurriculumCompletionProgressBean";
    }

    @Override
    public Class<CurriculumCompletionProgressBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal, so the two values must change together.
        return 41;
    }

    @Override
    public String getEntityName() {
        return "CurriculumCompletionProgressBean";
    }

    /**
     * Declared after id so it receives the initialised property. If it were placed above id it
     * would be null, and getIdProperty would then return null.
     */
    public final static Property<CurriculumCompletionProgressBean> __ID_PROPERTY = id;
}
