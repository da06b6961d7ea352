/*
 * Writes TrainingSearchCriteria objects into ObjectBox. put reads the key, the query, four
 * string-list filters, two optional duration bounds, the page number and the mobile-only flag. It
 * turns each list into a string with its own StringListConverter. It passes everything over two
 * calls on one native cursor. The second call returns the id, which put sets on the entity, so
 * saving the same criteria again updates that row.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox Cursor implementation for "TrainingSearchCriteria".
 */
public final class TrainingSearchCriteriaCursor extends Cursor<TrainingSearchCriteria> {

    @Internal
    public static final class Factory implements CursorFactory<TrainingSearchCriteria> {
        @Override
        public Cursor<TrainingSearchCriteria> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new TrainingSearchCriteriaCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Reads the id of an entity for getId; one getter is shared by all cursors of this class.
     */
    private static final TrainingSearchCriteria_.TrainingSearchCriteriaIdGetter ID_GETTER = TrainingSearchCriteria_.__ID_GETTER;

    /**
     * These ids are read from TrainingSearchCriteria_ when the class loads, and put pairs each of
     * them with its value.
     */
    private static final int __ID_key = TrainingSearchCriteria_.key.id;
    private static final int __ID_query = TrainingSearchCriteria_.query.id;
    private static final int __ID_isMobileOnly = TrainingSearchCriteria_.isMobileOnly.id;
    private static final int __ID_pageNumber = TrainingSearchCriteria_.pageNumber.id;
    private static final int __ID_maxDurationFilter = TrainingSearchCriteria_.maxDurationFilter.id;
    private static final int __ID_minDurationFilter = TrainingSearchCriteria_.minDurationFilter.id;
    private static final int __ID_trainingTypeFilter = TrainingSearchCriteria_.trainingTypeFilter.id;
    private static final int __ID_subjectFilter = TrainingSearchCriteria_.subjectFilter.id;
    private static final int __ID_languageFilter = TrainingSearchCriteria_.languageFilter.id;
    private static final int __ID_durationFilter = TrainingSearchCriteria_.durationFilter.id;

    /**
     * There are four converter instances, one per list property. Each one is called only for a
     * non-null list.
     */
    private final StringListConverter trainingTypeFilterConverter = new StringListConverter();
    private final StringListConverter subjectFilterConverter = new StringListConverter();
    private final StringListConverter languageFilterConverter = new StringListConverter();
    private final StringListConverter durationFilterConverter = new StringListConverter();

    public TrainingSearchCriteriaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrainingSearchCriteria_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrainingSearchCriteria entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box: the four strings first, then the rest with the id.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TrainingSearchCriteria entity) {
        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;
        String query = entity.getQuery();
        int __id2 = query != null ? __ID_query : 0;
        // Each absent value gets slot id 0. For example, a null subjectFilter makes __id8 0, so
        // its converter is skipped and nothing is written for it.
        List<String> trainingTypeFilter = entity.getTrainingTypeFilter();
        int __id7 = trainingTypeFilter != null ? __ID_trainingTypeFilter : 0;
        List<String> subjectFilter = entity.getSubjectFilter();
        int __id8 = subjectFilter != null ? __ID_subjectFilter : 0;

        // The remaining values are read only after this call, which is harmless because reading
        // has no side effects. What matters is that this PUT_FLAG_FIRST call comes before the
        // completing one.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, key, __id2, query,
            __id7, __id7 != 0 ? trainingTypeFilterConverter.convertToDatabaseValue(trainingTypeFilter) : null,
            __id8, __id8 != 0 ? subjectFilterConverter.convertToDatabaseValue(subjectFilter) : null);

        List<String> languageFilter = entity.getLanguageFilter();
        int __id9 = languageFilter != null ? __ID_languageFilter : 0;
        List<String> durationFilter = entity.getDurationFilter();
        int __id10 = durationFilter != null ? __ID_durationFilter : 0;
        Integer maxDurationFilter = entity.getMaxDurationFilter();
        int __id5 = maxDurationFilter != null ? __ID_maxDurationFilter : 0;
        Integer minDurationFilter = entity.getMinDurationFilter();
        int __id6 = minDurationFilter != null ? __ID_minDurationFilter : 0;

        // isMobileOnly goes into a long slot as 1 or 0, and both it and pageNumber are always
        // written. The duration bounds are Integers that are unboxed only after their slot id is
        // checked. For example, a null maxDurationFilter gives __id5 0 and the value 0, which is
        // ignored, so a null bound writes nothing instead of failing on unboxing.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id9, __id9 != 0 ? languageFilterConverter.convertToDatabaseValue(languageFilter) : null,
            __id10, __id10 != 0 ? durationFilterConverter.convertToDatabaseValue(durationFilter) : null,
            0, null, 0, null,
            __ID_isMobileOnly, entity.isMobileOnly() ? 1 : 0, 0, 0, 0, 0,
            __ID_pageNumber, entity.getPageNumber(), __id5, __id5 != 0 ? maxDurationFilter : 0,
            __id6, __id6 != 0 ? minDurationFilter : 0,
            0, 0, 0, 0);
        // The id is set on the entity before it is returned, so the caller's object and the box
        // agree.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
