/*
 * Describes the ObservationHistoryItemDetails entity to ObjectBox: ten properties with their
 * ordinals and schema ids, the id property, and a to-one relation to Observation. The relation's
 * target id is stored in observationId. Cursors use these definitions, together with the id getter
 * and cursor factory exposed through the EntityInfo methods, to read and write rows. Every lookup
 * goes through the single __INSTANCE.
 */
package com.zalnovik.learning.models.observationChecklist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class ObservationHistoryItemDetails_ implements EntityInfo<ObservationHistoryItemDetails> {

    /**
     * This must be declared before the Property fields, because their static initializers pass it
     * in and would otherwise receive null.
     */
    public static final ObservationHistoryItemDetails_ __INSTANCE = new ObservationHistoryItemDetails_();

    /**
     * The arguments are ordinal 0 and schema id 1. The true flag and "id" column name mark this as
     * the id property, which is also exposed as __ID_PROPERTY.
     */
    public static final Property<ObservationHistoryItemDetails> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ObservationHistoryItemDetails> actorName = new Property<>(__INSTANCE, 1, 2, String.class, "actorName");

    public static final Property<ObservationHistoryItemDetails> actorUserName = new Property<>(__INSTANCE, 2, 3, String.class, "actorUserName");

    public static final Property<ObservationHistoryItemDetails> actionDate = new Property<>(__INSTANCE, 3, 4, String.class, "actionDate");

    public static final Property<ObservationHistoryItemDetails> actionName = new Property<>(__INSTANCE, 4, 5, String.class, "actionName");

    public static final Property<ObservationHistoryItemDetails> comment = new Property<>(__INSTANCE, 5, 6, String.class, "comment");

    public static final Property<ObservationHistoryItemDetails> status = new Property<>(__INSTANCE, 6, 7, String.class, "status");

    public static final Property<ObservationHistoryItemDetails> actionId = new Property<>(__INSTANCE, 7, 8, long.class, "actionId");

    public static final Property<ObservationHistoryItemDetails> message = new Property<>(__INSTANCE, 8, 9, String.class, "message");

    /**
     * This is the target-id column of the observation relation below. The cursor fills it from
     * entity.observation.getTargetId().
     */
    public static final Property<ObservationHistoryItemDetails> observationId = new Property<>(__INSTANCE, 9, 10, long.class, "observationId", true );

    /**
     * The array order matches the ordinals 0 through 9 given above. A property added or removed
     * needs its ordinal and position kept in step.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObservationHistoryItemDetails>[] __ALL_PROPERTIES = new Property[]{
            id,
            actorName,
            actorUserName,
            actionDate,
            actionName,
            comment,
            status,
            actionId,
            message,
            observationId
    };

    public static final Property<ObservationHistoryItemDetails> __ID_PROPERTY = id;

    /**
     * This is a to-one link from a history item to its Observation, stored in observationId. The
     * getter returns the entity's ToOne field so ObjectBox can read or assign the target.
     */
    public static final RelationInfo<ObservationHistoryItemDetails, Observation> observation = new RelationInfo<>(__INSTANCE, Observation_.__INSTANCE,
            observationId, new ToOneGetter<ObservationHistoryItemDetails, Observation>() {
        @Override
        public ToOne<Observation> getToOne(ObservationHistoryItemDetails entity) {
            return entity.observation;
        }
    });

    /**
     * This returns the entity's current id, which stays 0 until the first put assigns one.
     */
    @Internal
    public static final class ObservationHistoryItemDetailsIdGetter implements IdGetter<ObservationHistoryItemDetails> {
        @Override
        public long getId(ObservationHistoryItemDetails object) {
            return object.getId();
        }
    }

    /**
     * This is shared by getIdGetter and by the cursor's ID_GETTER field, so both read ids the same
     * way.
     */
    @Internal
    static final ObservationHistoryItemDetailsIdGetter __ID_GETTER = new ObservationHistoryItemDetailsIdGetter();

    @Override
    public Property<ObservationHistoryItemDetails>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObservationHistoryItemDetails> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObservationHistoryItemDetails> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObservationHistoryItemDetails> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObservationHistoryItemDetails> getEntityClass() {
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

    public static final String __DB_NAME = "ObservationHistoryItemDetails";

    /**
     * This schema entity id, together with the property ids, identifies this entity type in the
     * stored model.
     */
    public static final int __ENTITY_ID = 71;

    public static final String __ENTITY_NAME = "ObservationHistoryItemDetails";

    public static final Class<ObservationHistoryItemDetails> __ENTITY_CLASS = ObservationHistoryItemDetails.class;

    /**
     * This is returned by getCursorFactory. The factory creates the
     * ObservationHistoryItemDetailsCursor that encodes puts.
     */
    public static final CursorFactory<ObservationHistoryItemDetails> __CURSOR_FACTORY = new ObservationHistoryItemDetailsCursor.Factory();
}
