/*
 * Writes LearnerHomePreferences objects to the store. put gathers key, coverImageUrl and
 * showTrainingSideBar and passes them with their cached property ids to one native collect call.
 * It then copies the returned id onto the entity; Factory builds these cursors for the store.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LearnerHomePreferencesCursor extends Cursor<LearnerHomePreferences> {
    private static final LearnerHomePreferences_.LearnerHomePreferencesIdGetter ID_GETTER = LearnerHomePreferences_.__ID_GETTER;

    private static final int __ID_key = LearnerHomePreferences_.key.id;
    private static final int __ID_coverImageUrl = LearnerHomePreferences_.coverImageUrl.id;
    private static final int __ID_showTrainingSideBar = LearnerHomePreferences_.showTrainingSideBar.id;


    public LearnerHomePreferencesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LearnerHomePreferences_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LearnerHomePreferences entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LearnerHomePreferences entity) {
        String key = entity.getKey();
        // Each string gets its property id only when non-null; a null, say coverImageUrl, becomes
        // id 0 and is skipped by the native call.
        int __id1 = key != null ? __ID_key : 0;
        String coverImageUrl = entity.getCoverImageUrl();
        int __id2 = coverImageUrl != null ? __ID_coverImageUrl : 0;

        // The two strings fill the first two string slots, and showTrainingSideBar goes in a
        // numeric slot as 1 or 0. Every remaining slot is left at id 0.
        long __assignedId = Cursor.collect313311(this.cursor, entity.getId(), 3,
                __id1, key, __id2, coverImageUrl, 0, null,
                0, null,

                __ID_showTrainingSideBar, entity.getShowTrainingSideBar() ? 1 : 0,

                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0
        );
        // Later puts of the same object then update this row rather than add a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<LearnerHomePreferences> {
        @Override
        public Cursor<LearnerHomePreferences> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LearnerHomePreferencesCursor(tx, cursor, boxStore);
        }
    }
}
