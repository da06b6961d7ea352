/*
 * Maps SmartCardCollection objects into store rows through a Cursor. put reads the user key and
 * the collection type, writes both in one native collect call, and copies the assigned id back
 * onto the object. It then links the object to its BoxStore and writes pending changes of the
 * smartCards to-many list to SmartCardModel rows. Property ids come from SmartCardCollection_,
 * which also supplies the Factory that builds these cursors for a transaction.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.smartCard;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SmartCardCollectionCursor extends Cursor<SmartCardCollection> {
    private static final SmartCardCollection_.SmartCardCollectionIdGetter ID_GETTER = SmartCardCollection_.__ID_GETTER;

    private static final int __ID_portalUserKey = SmartCardCollection_.portalUserKey.id;
    private static final int __ID_type = SmartCardCollection_.type.id;

    /**
     * Per-cursor converter that turns the type enum into the Integer stored in the row.
     */
    private final SmartCardCollectionType.SmartCardCollectionTypeConverter typeConverter = new SmartCardCollectionType.SmartCardCollectionTypeConverter();


    @Override
    public long getId(SmartCardCollection entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SmartCardCollection entity) {
        String portalUserKey = entity.getPortalUserKey();
        // A property id of 0 marks a slot as unused, so a null key is not written; the unused
        // slots in the call below pass 0 the same way.
        int __portalUserKey = portalUserKey != null ? __ID_portalUserKey : 0;
        SmartCardCollectionType type = entity.getType();
        int __type = type != null ? __ID_type : 0;

        long __assignedId = collect313311(
                cursor, entity.getObjectBoxId(), 3, __portalUserKey, portalUserKey, 0, null, 0, null, 0,
                null, __type, __type != 0 ? typeConverter.convertToDatabaseValue(type).intValue() : 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writes back the stored id, so a later put of the same object updates this row instead of
        // adding a new one.
        entity.setObjectBoxId(__assignedId);
        attachEntity(entity);
        checkApplyToManyToDb(entity.smartCards, SmartCardModel.class);
        return __assignedId;
    }

    public SmartCardCollectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SmartCardCollection_.__INSTANCE, boxStore);
    }

    private void attachEntity(SmartCardCollection entity) {
        // Gives the object the store it belongs to, which its smartCards relation uses when the
        // list is read or changed.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<SmartCardCollection> {
        @Override
        public Cursor<SmartCardCollection> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SmartCardCollectionCursor(tx, cursor, boxStore);
        }
    }
}
