/*
 * Writes Features objects into the ObjectBox store within the cursor's transaction. A put first
 * saves any lxp or performance target that needs saving, using a cursor on that target's own box.
 * It then writes the portal user key and both target ids in one native collect call, copies the
 * assigned id back onto the entity and attaches the store to it.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox Cursor implementation for "Features".
 */
public final class FeaturesCursor extends Cursor<Features> {

@Internal
public static final class Factory implements CursorFactory<Features> {
    @Override
    public Cursor<Features> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        return new FeaturesCursor(tx, cursor, boxStoreForEntities);
    }
}

private static final Features_.FeaturesIdGetter ID_GETTER = Features_.__ID_GETTER;

private static final int __ID_portalUserKey = Features_.portalUserKey.id;
private static final int __ID_lxpId = Features_.lxpId.id;
private static final int __ID_performanceId = Features_.performanceId.id;

public FeaturesCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Features_.__INSTANCE, boxStore);
}

@Override
public long getId(Features entity) {
    return ID_GETTER.getId(entity);
}

/**
 * Puts an object into its box.
 *
 * @return The ID of the object within its box.
 */
@Override
public long put(Features entity) {
    ToOne<LXPFeature> lxp = entity.lxp;
    // Targets are saved before this entity because getTargetId is read afterwards, and an unsaved
    // target would have no id to store yet. The target cursor is closed in finally even if the put
    // fails.
    if (lxp != null && lxp.internalRequiresPutTarget()) {
        Cursor<LXPFeature> targetCursorLXPFeature = getRelationTargetCursor(LXPFeature.class);
        try {
            lxp.internalPutTarget(targetCursorLXPFeature);
        } finally {
            targetCursorLXPFeature.close();
        }
    }
    ToOne<PerformanceFeature> performance = entity.performance;
    if (performance != null && performance.internalRequiresPutTarget()) {
        Cursor<PerformanceFeature> targetCursorPerformanceFeature = getRelationTargetCursor(PerformanceFeature.class);
        try {
            performance.internalPutTarget(targetCursorPerformanceFeature);
        } finally {
            targetCursorPerformanceFeature.close();
        }
    }

    String portalUserKey = entity.getPortalUserKey();
    // A property id of 0 marks the slot as unused, so a null key leaves the column unset rather
    // than writing a value.
    int __id1 = portalUserKey != null ? __ID_portalUserKey : 0;

    // Both flags are set, so this single call opens and completes the put. The slots run three
    // strings, one byte array, three longs, three ints, one float and one double, and only the
    // first string slot and the first two long slots are used here.
    long __id2 = collect313311(cursor, entity.getObjectboxID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, portalUserKey, 0, null, 0, null, 0, null, __ID_lxpId, entity.lxp.getTargetId(), __ID_performanceId, entity.performance.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setObjectboxID(__id2);

    attachEntity(entity);
    return __id2;
}

private void attachEntity(Features entity) {
    // Stores this cursor's BoxStore in the entity's __boxStore field, so the entity can reach the
    // store after the put.
    entity.__boxStore = boxStoreForEntities;
}
}
