/*
 * Stores the recently opened trainings by turning each item's training into one string column and
 * writing it in a single native call. The cursor then hands the assigned id back to the item, so
 * the next put of that item replaces its row instead of adding one.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes RecentlyOpenedSearchLoItem objects with one native collect call; the training goes in as the string its
 * converter makes.
 */
public final class RecentlyOpenedSearchLoItemCursor extends Cursor<RecentlyOpenedSearchLoItem> {
    private static final RecentlyOpenedSearchLoItem_.RecentlyOpenedSearchLoItemIdGetter ID_GETTER =
            RecentlyOpenedSearchLoItem_.__ID_GETTER;

    private static final int __ID_training = RecentlyOpenedSearchLoItem_.training.id;

    private final TrainingAutoSuggestion.TrainingAutoSuggestionConverter trainingConverter =
            new TrainingAutoSuggestion.TrainingAutoSuggestionConverter();

    public RecentlyOpenedSearchLoItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecentlyOpenedSearchLoItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RecentlyOpenedSearchLoItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(RecentlyOpenedSearchLoItem entity) {
        TrainingAutoSuggestion training = entity.getTraining();
        int __id1 = training != null ? __ID_training : 0;
        // A null training leaves the slot id at 0 and skips the converter, so nothing is written
        // for that property.
        String __str1 = __id1 != 0 ? trainingConverter.convertToDatabaseValue(training) : null;

        // Flag 3 opens and completes the object in this one call, the same as PUT_FLAG_FIRST |
        // PUT_FLAG_COMPLETE. Only the first string slot is used; every other id and value pair is
        // 0 or empty.
        long __assignedId = Cursor.collect313311(this.cursor, entity.getId(), 3,
                __id1, __str1, 0, null, 0, null,
                0, null,

                0, 0,

                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0
        );
        // An item with id 0 got a new id from the box; keeping it on the item makes the next put
        // update this row.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<RecentlyOpenedSearchLoItem> {
        @Override
        public Cursor<RecentlyOpenedSearchLoItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RecentlyOpenedSearchLoItemCursor(tx, cursor, boxStore);
        }
    }
}
