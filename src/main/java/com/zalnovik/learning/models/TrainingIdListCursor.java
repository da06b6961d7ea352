/*
 * Writes TrainingIdList entities into ObjectBox. put reads each field, converts it to its stored
 * form and sends the values to the native cursor in two collect calls. The first call opens the
 * put with four String columns; the second adds the remaining fields, completes the put and
 * returns the id the store assigned. Property ids are copied from TrainingIdList_ once. The nested
 * Factory, registered as TrainingIdList_.__CURSOR_FACTORY, builds this cursor for each
 * transaction.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.StringListConverter;
import com.zalnovik.learning.converters.TrainingCollectionTypeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

import unnamed.RecommendationType;

/**
 * Cursor implementation for "TrainingIdList".
 */
public final class TrainingIdListCursor extends Cursor<TrainingIdList> {
    /**
     * Reading these constants loads TrainingIdList_, whose Property fields already carry the model
     * ids. put sends each id alongside its value so the store knows which column it is filling.
     */
    private final static TrainingIdList_.TrainingIdListIdGetter ID_GETTER = TrainingIdList_.__ID_GETTER;
    private final static int __ID_corpName = TrainingIdList_.corpName.id;
    private final static int __ID_userId = TrainingIdList_.userId.id;
    private final static int __ID_type = TrainingIdList_.type.id;
    private final static int __ID_trainingIds = TrainingIdList_.trainingIds.id;
    private final static int __ID_totalRecords = TrainingIdList_.totalRecords.id;
    private final static int __ID_filterTrainingStatus = TrainingIdList_.filterTrainingStatus.id;
    private final static int __ID_filterSortCriteria = TrainingIdList_.filterSortCriteria.id;
    private final static int __ID_filterSortDirection = TrainingIdList_.filterSortDirection.id;
    private final static int __ID_filterTrainingType = TrainingIdList_.filterTrainingType.id;
    private final static int __ID_filterTypesList = TrainingIdList_.filterTypesList.id;

    /**
     * There is one converter per converted field. Each is created with the cursor and reused on
     * every put it makes.
     */
    private final TrainingCollectionTypeConverter typeConverter = new TrainingCollectionTypeConverter();
    private final StringListConverter trainingIdsConverter = new StringListConverter();
    private final FilterTrainingStatus.FilterTrainingStatusConverter filterTrainingStatusConverter = new FilterTrainingStatus.FilterTrainingStatusConverter();
    private final FilterTrainingSortCriteria.FilterTrainingSortCriteriaConverter filterSortCriteriaConverter = new FilterTrainingSortCriteria.FilterTrainingSortCriteriaConverter();
    private final FilterTrainingSortDirection.FilterTrainingSortDirectionConverter filterSortDirectionConverter = new FilterTrainingSortDirection.FilterTrainingSortDirectionConverter();
    private final FilterTrainingTypeConverter filterTrainingTypeConverter = new FilterTrainingTypeConverter();
    private final FilterTrainingTypesConverter filterTypesListConverter = new FilterTrainingTypesConverter();

    public TrainingIdListCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrainingIdList_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to the same id getter that TrainingIdList_ exposes, so the cursor and EntityInfo
     * callers read ids the same way.
     */
    @Override
    public long getId(TrainingIdList entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public long put(TrainingIdList entity) {
        // A null field is sent with property id 0 and a null value, which leaves that column
        // unset. Because the converters are only called when the id is non-zero, they never
        // receive null.
        String corpName = entity.getCorpName();
        int __id2 = corpName != null ? __ID_corpName : 0;
        List<String> trainingIds = entity.getTrainingIds();
        int __id5 = trainingIds != null ? __ID_trainingIds : 0;
        FilterTrainingStatus filterTrainingStatus = entity.getFilterTrainingStatus();
        int __id11 = filterTrainingStatus != null ? __ID_filterTrainingStatus : 0;
        FilterTrainingSortCriteria filterSortCriteria = entity.getFilterSortCriteria();
        int __id12 = filterSortCriteria != null ? __ID_filterSortCriteria : 0;

        // In the first call, PUT_FLAG_FIRST starts the put with key 0. It fills the four String
        // slots of collect400000 with corpName and the converted trainingIds, filterTrainingStatus
        // and filterSortCriteria.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id2, corpName, __id5, __id5 != 0 ? trainingIdsConverter.convertToDatabaseValue(trainingIds) : null,
        __id11, __id11 != 0 ? filterTrainingStatusConverter.convertToDatabaseValue(filterTrainingStatus) : null,
        __id12, __id12 != 0 ? filterSortCriteriaConverter.convertToDatabaseValue(filterSortCriteria) : null);

        // Since every value travels with its own property id, the order in which fields are split
        // across the two calls does not affect which column each lands in.
        FilterTrainingSortDirection filterSortDirection = entity.getFilterSortDirection();
        int __id13 = filterSortDirection != null ? __ID_filterSortDirection : 0;
        FilterTrainingType filterTrainingType = entity.getFilterTrainingType();
        int __id14 = filterTrainingType != null ? __ID_filterTrainingType : 0;
        List<FilterTrainingType> filterTypesList = entity.getFilterTypesList();
        int __id15 = filterTypesList != null ? __ID_filterTypesList : 0;
        RecommendationType type = entity.getType();
        int __id10 = type != null ? __ID_type : 0;

        // The final call carries the entity's id and PUT_FLAG_COMPLETE. Its three String slots
        // take the converted sort direction, training type and type list, and the byte-array slot
        // is unused. The three long slots hold userId, the int from the type converter (or 0 with
        // id 0 when type is null) and totalRecords. The trailing int, float and double slots are
        // all id 0. An entity id of 0 asks the store to assign a new one.
        long __assignedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
        __id13, __id13 != 0 ? filterSortDirectionConverter.convertToDatabaseValue(filterSortDirection) : null,
        __id14, __id14 != 0 ? filterTrainingTypeConverter.convertToDatabaseValue(filterTrainingType) : null,
        __id15, __id15 != 0 ? filterTypesListConverter.convertToDatabaseValue(filterTypesList) : null,
        0, null,
        __ID_userId, entity.getUserId(),
        __id10, __id10 != 0 ? typeConverter.convertToDatabaseValue(type) : 0,
        __ID_totalRecords, entity.getTotalRecords(),
        0, 0, 0, 0,
        0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back means a later put of the same object updates that row
        // instead of inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * ObjectBox calls createCursor with the transaction and the native cursor handle whenever it
     * needs a cursor for this entity.
     */
    @Internal
    public static final class Factory implements CursorFactory<TrainingIdList> {
        @Override
        public Cursor<TrainingIdList> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TrainingIdListCursor(tx, cursor, boxStore);
        }
    }
}
