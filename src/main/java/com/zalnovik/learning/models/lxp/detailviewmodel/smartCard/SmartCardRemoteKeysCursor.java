/*
 * Writes SmartCardRemoteKeys objects into store rows. put gathers the user key, the key string,
 * the nullable prevKey and nextKey integers and the collection type. It passes each value with its
 * property id from SmartCardRemoteKeys_ to one native collect call and sets the returned id on the
 * object. Unlike the collection cursor, it attaches no store and writes no relation. The nested
 * Factory is what SmartCardRemoteKeys_ exposes to build these cursors.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.smartCard;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SmartCardRemoteKeysCursor extends Cursor<SmartCardRemoteKeys> {
    private static final SmartCardRemoteKeys_.SmartCardRemoteKeysIdGetter ID_GETTER = SmartCardRemoteKeys_.__ID_GETTER;

    private static final int __ID_portalUserKey = SmartCardRemoteKeys_.portalUserKey.id;
    private static final int __ID_keyForSmartCardRemoteKey = SmartCardRemoteKeys_.keyForSmartCardRemoteKey.id;
    private static final int __ID_prevKey = SmartCardRemoteKeys_.prevKey.id;
    private static final int __ID_nextKey = SmartCardRemoteKeys_.nextKey.id;
    private static final int __ID_smartCardCollectionType = SmartCardRemoteKeys_.smartCardCollectionType.id;

    /**
     * Turns the collection type enum into the Integer stored in its int column.
     */
    private final SmartCardCollectionType.SmartCardCollectionTypeConverter smartCardCollectionTypeConverter = new SmartCardCollectionType.SmartCardCollectionTypeConverter();


    @Override
    public long getId(SmartCardRemoteKeys entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SmartCardRemoteKeys entity) {
        String portalUserKey = entity.getPortalUserKey();
        int __portalUserKey = portalUserKey != null ? __ID_portalUserKey : 0;
        String keyForSmartCardRemoteKey = entity.getKeyForSmartCardRemoteKey();
        int __keyForSmartCardRemoteKey = keyForSmartCardRemoteKey != null ? __ID_keyForSmartCardRemoteKey : 0;
        Integer prevKey = entity.getPrevKey();
        // These are boxed Integers, so each can be null, and then its slot id drops to 0 and no
        // value is written. For example, prevKey null and nextKey 2 give a prevKey slot of 0 with
        // value 0L, and a nextKey slot of __ID_nextKey with value 2L.
        int __prevKey = prevKey != null ? __ID_prevKey : 0;
        Integer nextKey = entity.getNextKey();
        int __nextKey = nextKey != null ? __ID_nextKey : 0;
        SmartCardCollectionType smartCardCollectionType = entity.getSmartCardCollectionType();
        int __smartCardCollectionType = smartCardCollectionType != null ? __ID_smartCardCollectionType : 0;

        long assignedId = collect313311(
                cursor, entity.getId(), 3, __portalUserKey, portalUserKey, __keyForSmartCardRemoteKey, keyForSmartCardRemoteKey, 0, null, 0,
                null, __prevKey, __prevKey != 0 ? prevKey.intValue() : 0L, __nextKey, __nextKey != 0 ? nextKey.intValue() : 0L, __smartCardCollectionType, __smartCardCollectionType != 0 ? smartCardCollectionTypeConverter.convertToDatabaseValue(smartCardCollectionType).intValue() : 0L, 0,
                0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // An entity id of 0 lets the store assign a new one; in either case the stored id ends up
        // on the object.
        entity.setId(assignedId);
        return assignedId;
    }

    public SmartCardRemoteKeysCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SmartCardRemoteKeys_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<SmartCardRemoteKeys> {
        @Override
        public Cursor<SmartCardRemoteKeys> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SmartCardRemoteKeysCursor(tx, cursor, boxStore);
        }
    }
}
