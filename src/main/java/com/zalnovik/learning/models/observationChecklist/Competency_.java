/*
 * Describes the Competency entity to ObjectBox: its stored properties, its id property, its two
 * relations and the cursor factory that writes it. Each Property binds a field name and a type to
 * an ordinal and a schema id, and the cursor looks these up to encode values. The observation
 * relation reads its target id from observationId. The competencyItems relation is a backlink that
 * finds CompetencyItem rows whose competencyId points back here. All lookups go through the single
 * __INSTANCE, which the interface methods return pieces of.
 */
package com.zalnovik.learning.models.observationChecklist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class Competency_ implements EntityInfo<Competency> {

    /**
     * This must stay above every Property and RelationInfo, because their static initializers pass
     * __INSTANCE in; declared later, they would capture null.
     */
    public static final Competency_ __INSTANCE = new Competency_();

    /**
     * The second argument is the ordinal, which matches the property's position in
     * __ALL_PROPERTIES (0 through 7). The third is the schema id (1 through 8). The true flag with
     * the "id" column marks this as the id property.
     */
    public static final Property<Competency> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Competency> completedCompetencyItems = new Property<>(__INSTANCE, 1, 2, int.class, "completedCompetencyItems");

    public static final Property<Competency> competencyId = new Property<>(__INSTANCE, 2, 3, int.class, "competencyId");

    public static final Property<Competency> percentComplete = new Property<>(__INSTANCE, 3, 4, int.class, "percentComplete");

    public static final Property<Competency> title = new Property<>(__INSTANCE, 4, 5, String.class, "title");

    public static final Property<Competency> totalCompetencyItems = new Property<>(__INSTANCE, 5, 6, int.class, "totalCompetencyItems");

    /**
     * The property is stored as a String column, but the entity holds a List.
     * CompetencyActionListConverter turns one into the other on write and read.
     */
    public static final Property<Competency> competencyActions = new Property<>(__INSTANCE, 6, 7, String.class, "competencyActions", false, "competencyActions", CompetencyAction.CompetencyActionListConverter.class, List.class);

    /**
     * This is the column that holds the target id of the observation to-one relation declared
     * below.
     */
    public static final Property<Competency> observationId = new Property<>(__INSTANCE, 7, 8, long.class, "observationId", true );

    /**
     * The order here must match each property's ordinal, since code that indexes this array by
     * ordinal would otherwise pick the wrong property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Competency>[] __ALL_PROPERTIES = new Property[]{
            id,
            completedCompetencyItems,
            competencyId,
            percentComplete,
            title,
            totalCompetencyItems,
            competencyActions,
            observationId
    };

    public static final Property<Competency> __ID_PROPERTY = id;

    /**
     * This is a to-one relation from Competency to Observation, stored in observationId. The
     * getter hands ObjectBox the entity's ToOne field so it can read or set the target.
     */
    public static final RelationInfo<Competency, Observation> observation = new RelationInfo<>(__INSTANCE, Observation_.__INSTANCE,
            observationId, new ToOneGetter<Competency, Observation>() {
        @Override
        public ToOne<Observation> getToOne(Competency entity) {
            return entity.observation;
        }
    });

    /**
     * This is a to-many backlink: the entity's competencyItems list is filled from CompetencyItem
     * rows whose competencyId equals this competency's id. The second getter returns each item's
     * ToOne back-reference.
     */
    public static final RelationInfo<Competency, CompetencyItem> competencyItems = new RelationInfo<>(__INSTANCE, CompetencyItem_.__INSTANCE,
            new ToManyGetter<Competency, CompetencyItem>() {
                @Override
                public List<CompetencyItem> getToMany(Competency entity) {
                    return entity.competencyItems;
                }
            }, CompetencyItem_.competencyId, new ToOneGetter<CompetencyItem, Competency>() {
        @Override
        public ToOne<Competency> getToOne(CompetencyItem entity) {
            return entity.competency;
        }
    });

    /**
     * This returns the entity's current id. It is shared as __ID_GETTER and used by cursors to
     * read the id.
     */
    @Internal
    public static final class CompetencyIdGetter implements IdGetter<Competency> {
        @Override
        public long getId(Competency object) {
            return object.getId();
        }
    }

    @Internal
    static final CompetencyIdGetter __ID_GETTER = new CompetencyIdGetter();

    @Override
    public Property<Competency>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Competency> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Competency> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Competency> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Competency> getEntityClass() {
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

    public static final String __DB_NAME = "Competency";

    /**
     * This schema entity id pairs with the per-property ids above to identify the entity in the
     * stored model.
     */
    public static final int __ENTITY_ID = 48;

    public static final String __ENTITY_NAME = "Competency";

    public static final Class<Competency> __ENTITY_CLASS = Competency.class;

    /**
     * This is used by getCursorFactory. It creates the CompetencyCursor that encodes puts for this
     * entity.
     */
    public static final CursorFactory<Competency> __CURSOR_FACTORY = new CompetencyCursor.Factory();
}
