/*
 * Writes LXPFeature objects to the store. put reads the entity's fields and hands them to one
 * native collect call tagged with property ids cached from LXPFeature_. It then stores the
 * returned id back on the object, and Factory lets the store create these cursors.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LXPFeatureCursor extends Cursor<LXPFeature> {
    private static final LXPFeature_.LXPFeatureIdGetter ID_GETTER = LXPFeature_.__ID_GETTER;

    private static final int __ID_portalUserKey = LXPFeature_.portalUserKey.id;
    private static final int __ID_EnableLXPFeeds = LXPFeature_.EnableLXPFeeds.id;


    public LXPFeatureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LXPFeature_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LXPFeature entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LXPFeature entity) {
        String portalUserKey = entity.getPortalUserKey();
        // A null key gets property id 0, which tells the native call to ignore the paired value,
        // so nothing is written for that field.
        int __id1 = portalUserKey != null ? __ID_portalUserKey : 0;

        // EnableLXPFeeds travels as a number, 1 for true and 0 for false; every other slot carries
        // property id 0 and is skipped.
        long __assignedId = Cursor.collect313311(this.cursor, entity.getObjectboxID(), 3,
                __id1, portalUserKey, 0, null, 0, null,
                0, null,

                __ID_EnableLXPFeeds, entity.getEnableLXPFeeds() ? 1 : 0,

                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0
        );
        // Writing the id back means a later put of the same object updates that row instead of
        // inserting another.
        entity.setObjectboxID(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<LXPFeature> {
        @Override
        public Cursor<LXPFeature> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LXPFeatureCursor(tx, cursor, boxStore);
        }
    }
}
