/*
 * Writes UserPreferences objects through a native ObjectBox cursor. The store opens it by calling
 * Factory within a transaction. put gathers the nullable key and the boolean flag and passes both
 * in a single collect call. It then writes the id the database returns back onto the entity.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "UserPreferences".
 */
public final class UserPreferencesCursor extends Cursor<UserPreferences> {
    private final static UserPreferences_.UserPreferencesIdGetter ID_GETTER = UserPreferences_.__ID_GETTER;

    /**
     * Model property ids (2 and 3) read once from UserPreferences_ so that put can name the
     * columns it writes.
     */
    private final static int __ID_key = UserPreferences_.key.id;
    private final static int __ID_isMobileOnly = UserPreferences_.isMobileOnly.id;

    @Internal
    public static final class Factory implements CursorFactory<UserPreferences> {
        @Override
        public Cursor<UserPreferences> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserPreferencesCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Override
    public long getId(UserPreferences entity) {
        return ID_GETTER.getId(entity);
    }

    public UserPreferencesCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, UserPreferences_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long put(UserPreferences entity) {
        String key = entity.getKey();

        // a property id of 0 tells ObjectBox to skip a null key
        int keyPropertyId = key != null ? __ID_key : 0;
        // The boolean is passed as a long, 1 for true and 0 for false.
        long mobileOnlyValue = entity.isMobileOnly() ? 1L : 0L;

        // The String slots come first: the key, then three unused null pairs. Next comes the long
        // pair for isMobileOnly, and the remaining zero pairs are empty slots. An entity id of 0
        // requests a new id.
        long newId = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, keyPropertyId, key, 0, null, 0, null, 0, null, __ID_isMobileOnly, mobileOnlyValue, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Keeps the entity's id in step with the database, so saving it again updates the same
        // row.
        entity.setId(newId);

        return newId;
    }
}
