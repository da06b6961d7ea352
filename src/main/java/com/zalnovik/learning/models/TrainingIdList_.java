/*
 * Declares the TrainingIdList schema for ObjectBox. It covers an id, corpName, userId, a
 * RecommendationType stored as an int, a list of training ids, totalRecords, and five filter
 * settings stored as Strings through their converters. TrainingIdListCursor copies the property
 * ids from these constants when it writes an entity. The EntityInfo getters return the same static
 * values.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.StringListConverter;
import com.zalnovik.learning.converters.TrainingCollectionTypeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

import unnamed.RecommendationType;

/**
 * Properties for entity "TrainingIdList".
 */
public final class TrainingIdList_ implements EntityInfo<TrainingIdList> {

    public static final String __ENTITY_NAME = "TrainingIdList";
    /**
     * This is the entity's id in the store model; it and the property ids below must keep matching
     * the model for existing data to be found.
     */
    public static final int __ENTITY_ID = 11;
    public static final Class<TrainingIdList> __ENTITY_CLASS = TrainingIdList.class;
    public static final String __DB_NAME = "TrainingIdList";
    public static final CursorFactory<TrainingIdList> __CURSOR_FACTORY = new TrainingIdListCursor.Factory();
    @Internal
    static final TrainingIdListIdGetter __ID_GETTER = new TrainingIdListIdGetter();
    /**
     * Because static initializers run top to bottom, this must precede the Property fields that
     * receive it.
     */
    public final static TrainingIdList_ __INSTANCE = new TrainingIdList_();

    public final static Property<TrainingIdList> id =
        new Property<TrainingIdList>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<TrainingIdList> corpName =
        new Property<TrainingIdList>(__INSTANCE, 1, 2, String.class, "corpName");

    public final static Property<TrainingIdList> userId =
        new Property<TrainingIdList>(__INSTANCE, 2, 3, long.class, "userId");

    /**
     * The entity holds a RecommendationType while the database holds an int, with
     * TrainingCollectionTypeConverter mapping between the two. TrainingIdListCursor passes that
     * int in a long slot and passes 0 with property id 0 when type is null.
     */
    public final static Property<TrainingIdList> type =
        new Property<TrainingIdList>(__INSTANCE, 3, 4, int.class, "type", false, "type", TrainingCollectionTypeConverter.class, RecommendationType.class);

    /**
     * Ordinal 4 has property id 5, but totalRecords at ordinal 5 jumps to id 10, so ordinals and
     * property ids must not be assumed to line up.
     */
    public final static Property<TrainingIdList> trainingIds =
        new Property<TrainingIdList>(__INSTANCE, 4, 5, String.class, "trainingIds", false, "trainingIds", StringListConverter.class, List.class);

    public final static Property<TrainingIdList> totalRecords =
        new Property<TrainingIdList>(__INSTANCE, 5, 10, int.class, "totalRecords");

    /**
     * Each filter setting keeps its own type in the entity and a String in the database. Status,
     * sort criteria and sort direction use converters nested in their types, while
     * filterTrainingType and filterTypesList use separate converter classes; the latter maps a
     * whole List.
     */
    public final static Property<TrainingIdList> filterTrainingStatus =
        new Property<TrainingIdList>(__INSTANCE, 6, 11, String.class, "filterTrainingStatus", false, "filterTrainingStatus", FilterTrainingStatus.FilterTrainingStatusConverter.class, FilterTrainingStatus.class);

    public final static Property<TrainingIdList> filterSortCriteria =
        new Property<TrainingIdList>(__INSTANCE, 7, 12, String.class, "filterSortCriteria", false, "filterSortCriteria", FilterTrainingSortCriteria.FilterTrainingSortCriteriaConverter.class, FilterTrainingSortCriteria.class);

    public final static Property<TrainingIdList> filterSortDirection =
        new Property<TrainingIdList>(__INSTANCE, 8, 13, String.class, "filterSortDirection", false, "filterSortDirection", FilterTrainingSortDirection.FilterTrainingSortDirectionConverter.class, FilterTrainingSortDirection.class);

    public final static Property<TrainingIdList> filterTrainingType =
        new Property<TrainingIdList>(__INSTANCE, 9, 14, String.class, "filterTrainingType", false, "filterTrainingType", FilterTrainingTypeConverter.class, FilterTrainingType.class);

    public final static Property<TrainingIdList> filterTypesList =
        new Property<TrainingIdList>(__INSTANCE, 10, 15, String.class, "filterTypesList", false, "filterTypesList", FilterTrainingTypesConverter.class, List.class);

    /**
     * The order must follow the ordinals, from 0 for id through 10 for filterTypesList, because
     * each Property is looked up by its position.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TrainingIdList>[] __ALL_PROPERTIES = new Property[]{
        id,
        corpName,
        userId,
        type,
        trainingIds,
        totalRecords,
        filterTrainingStatus,
        filterSortCriteria,
        filterSortDirection,
        filterTrainingType,
        filterTypesList
    };

    public final static Property<TrainingIdList> __ID_PROPERTY = id;

    @Override
    public Property<TrainingIdList>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrainingIdList> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<TrainingIdList> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TrainingIdList> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TrainingIdList> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's id field. TrainingIdListCursor.getId delegates here, and 0 means the
     * store has not assigned an id yet.
     */
    @Internal
    public static final class TrainingIdListIdGetter implements IdGetter<TrainingIdList> {

        @Override
        public long getId(TrainingIdList object) {
            return object.getId();
        }
    }

}
