/*
 * Writes PerformanceFeature objects into the ObjectBox store. put flattens one entity into a
 * single native collect call, keyed by the property ids taken from PerformanceFeature_, then
 * writes the assigned id back into the entity. The nested Factory, reached through
 * PerformanceFeature_.__CURSOR_FACTORY, builds a cursor for a given transaction.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated cursor implementation for {@link PerformanceFeature_}.
 */
public final class PerformanceFeatureCursor
        extends Cursor<PerformanceFeature> {
    private static final PerformanceFeature_.PerformanceFeatureIdGetter ID_GETTER = PerformanceFeature_.__ID_GETTER;

    /**
     * These model property ids are read from the metadata class, so the cursor and the Property
     * definitions share one source; portalUserKey resolves to 5 and EnableGoal to 2.
     */
    private static final int __ID_portalUserKey = PerformanceFeature_.portalUserKey.id;
    private static final int __ID_EnableCheckIn = PerformanceFeature_.EnableCheckIn.id;
    private static final int __ID_EnableObservationCheckList = PerformanceFeature_.EnableObservationCheckList.id;
    private static final int __ID_EnableGoal = PerformanceFeature_.EnableGoal.id;

    @Override
    public long getId(PerformanceFeature entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PerformanceFeature entity) {
        String portalUserKey = entity.getPortalUserKey();
        // An id of 0 leaves the string slot unused, so a null key is skipped instead of passed to
        // the native side.
        int __id1 = portalUserKey != null ? __ID_portalUserKey : 0;

        // The three flags go into long slots as 1 or 0; every other slot gets id 0 and carries no
        // value.
        long __assignedId = Cursor.collect313311(this.cursor, entity.getObjectboxID(), 3, __id1, portalUserKey, 0, null, 0, null, 0, null, __ID_EnableCheckIn, entity.getEnableCheckIn() ? 1 : 0, __ID_EnableObservationCheckList, entity.getEnableObservationCheckList() ? 1 : 0, __ID_EnableGoal, entity.getEnableGoal() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0D);
        // Writing the id back lets a later put of the same object update this row instead of
        // adding another.
        entity.setObjectboxID(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<PerformanceFeature> {
        @Override
        public Cursor<PerformanceFeature> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PerformanceFeatureCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public PerformanceFeatureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PerformanceFeature_.__INSTANCE, boxStore);
    }
}
