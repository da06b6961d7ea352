/*
 * Writes IltPart objects through a native cursor handle and keeps their to-one link to a
 * SessionDetail. put first stores an unsaved SessionDetail target using a cursor for that class.
 * It then writes eight strings over two collect calls, and the target id together with the entity
 * id in a final call. Once the returned id is set on the entity, the cursor's boxStoreForEntities
 * is stored on it. Property ids come from IltPart_.
 */
package com.zalnovik.learning.models.ilt;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link IltPart}. Implemented by ObjectBox.
 */
public final class IltPartCursor extends Cursor<IltPart> {
    @Override
    public long getId(IltPart entity) {
        return ID_GETTER.getId(entity);
    }

    // Flag and put are special for entities with IDs to set the new ID on the entity object.
    /**
     * Internal use only.
     */
    @Override
    public long put(IltPart entity) {
        // Store a new relation target first so its ID can be written with this entity.
        ToOne<SessionDetail> sessionDetail = entity.sessionDetail;
        if (sessionDetail != null && sessionDetail.internalRequiresPutTarget()) {
            Cursor<SessionDetail> targetCursor = getRelationTargetCursor(SessionDetail.class);
            try {
                sessionDetail.internalPutTarget(targetCursor);
            } finally {
                // The target cursor is closed in finally, so it is released even if putting the
                // target throws.
                targetCursor.close();
            }
        }
        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;
        String description = entity.getDescription();
        int __id2 = description != null ? __ID_description : 0;
        String instructorsString = entity.getInstructorsString();
        int __id3 = instructorsString != null ? __ID_instructorsString : 0;
        String locationAddressString = entity.getLocationAddressString();
        int __id4 = locationAddressString != null ? __ID_locationAddressString : 0;

        // Flag 1 starts the put with id 0. This call holds key, description, instructorsString and
        // locationAddressString.
        collect400000(
                cursor, 0, 1, __id1, key, __id2, description, __id3, instructorsString, __id4, locationAddressString);

        String locationMapUrl = entity.getLocationMapUrl();
        int __id5 = locationMapUrl != null ? __ID_locationMapUrl : 0;
        String locationString = entity.getLocationString();
        int __id6 = locationString != null ? __ID_locationString : 0;
        String startEndLocalFullString = entity.getStartEndLocalFullString();
        int __id7 = startEndLocalFullString != null ? __ID_startEndLocalFullString : 0;
        String title = entity.getTitle();
        int __id8 = title != null ? __ID_title : 0;

        // Flag 0 adds the remaining four strings as a middle call of the same put.
        collect400000(
                cursor, 0, 0, __id5, locationMapUrl, __id6, locationString, __id7, startEndLocalFullString, __id8, title);

        // Flag 2 completes the put with the entity id. No strings are left, so the only slot in
        // use is the first long slot, which carries the SessionDetail target id under
        // sessionDetailId.
        long __assignedId =
                collect313311(this.cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null,
                        __ID_sessionDetailId, entity.sessionDetail.getTargetId(), 0, 0L, 0, 0L,
                        0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back lets later puts of this object update the same row.
        entity.setId(__assignedId);
        // Runs after every put, for new and existing objects alike.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(IltPart entity) {
        // Sets the entity's __boxStore field to the store this cursor hands to entities.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<IltPart> {
        @Override
        public Cursor<IltPart> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Creates a cursor bound to the given transaction and native handle.
            return new IltPartCursor(tx, cursor, boxStore);
        }
    }

    private final static IltPart_.IltPartIdGetter ID_GETTER = IltPart_.__ID_GETTER;

    private final static int __ID_key = IltPart_.key.id;
    private final static int __ID_description = IltPart_.description.id;
    private final static int __ID_instructorsString = IltPart_.instructorsString.id;
    private final static int __ID_locationAddressString = IltPart_.locationAddressString.id;
    private final static int __ID_locationMapUrl = IltPart_.locationMapUrl.id;
    private final static int __ID_locationString = IltPart_.locationString.id;
    private final static int __ID_startEndLocalFullString = IltPart_.startEndLocalFullString.id;
    private final static int __ID_title = IltPart_.title.id;
    /**
     * Id of the sessionDetailId property, the long column that holds the related SessionDetail's
     * id.
     */
    private final static int __ID_sessionDetailId = IltPart_.sessionDetailId.id;

    public IltPartCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IltPart_.__INSTANCE, boxStore);
    }
}
