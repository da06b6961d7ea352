/*
 * Writes PersonalNote objects into the store inside a transaction. put first saves a Meeting
 * target of the meeting relation that still needs saving. It then sends the entity in three native
 * calls on the same cursor: two collect400000 calls with four strings each, then a final
 * collect313311 with the relation id, saveStatus, ownerId and version. Only the first call carries
 * PUT_FLAG_FIRST, and only the last carries PUT_FLAG_COMPLETE and the real key. The id that the
 * last call returns is written back to the entity before the entity is given the cursor's store.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox cursor for entity class {@link PersonalNote}.
 */
public final class PersonalNoteCursor extends Cursor<PersonalNote> {

    private static final PersonalNote_.PersonalNoteIdGetter ID_GETTER = PersonalNote_.__ID_GETTER;

    /**
     * Storage ids are read once from PersonalNote_. A value is sent under its id, or under 0 when
     * it is null so the call skips it.
     */
    private static final int __ID_portalUserKey = PersonalNote_.portalUserKey.id;
    private static final int __ID_saveStatus = PersonalNote_.saveStatus.id;
    private static final int __ID_content = PersonalNote_.content.id;
    private static final int __ID_createdBy = PersonalNote_.createdBy.id;
    private static final int __ID_createdDate = PersonalNote_.createdDate.id;
    private static final int __ID_lastModifiedBy = PersonalNote_.lastModifiedBy.id;
    private static final int __ID_lastModifiedDate = PersonalNote_.lastModifiedDate.id;
    private static final int __ID_lastModifiedDateUtc = PersonalNote_.lastModifiedDateUtc.id;
    private static final int __ID_noteMeetingId = PersonalNote_.noteMeetingId.id;
    private static final int __ID_ownerId = PersonalNote_.ownerId.id;
    private static final int __ID_version = PersonalNote_.version.id;
    private static final int __ID_meetingId = PersonalNote_.meetingId.id;


    public PersonalNoteCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PersonalNote_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PersonalNote entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * to-one relations must be put first so their ID can be used
     */
    @Override
    public long put(PersonalNote entity) {
        // A Meeting target that still needs saving is put through its own cursor, closed in
        // finally, so the last call can read its assigned id through getTargetId.
        ToOne<Meeting> meeting = entity.meeting;
        if (meeting != null && meeting.internalRequiresPutTarget()) {
            Cursor<Meeting> targetCursor = getRelationTargetCursor(Meeting.class);
            try {
                meeting.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Every string field is sent this way: its id when present, else 0. For example, a null
        // content gives __content 0, and that pair is ignored.
        String portalUserKey = entity.getPortalUserKey();
        int __portalUserKey = portalUserKey != null ? __ID_portalUserKey : 0;
        String content = entity.getContent();
        int __content = content != null ? __ID_content : 0;
        String createdBy = entity.getCreatedBy();
        int __createdBy = createdBy != null ? __ID_createdBy : 0;
        String createdDate = entity.getCreatedDate();
        int __createdDate = createdDate != null ? __ID_createdDate : 0;
        // Opens the put with PUT_FLAG_FIRST and key 0. Its return value is not used, because the
        // key is supplied only in the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __portalUserKey, portalUserKey, __content, content, __createdBy, createdBy,
                __createdDate, createdDate);

        String lastModifiedBy = entity.getLastModifiedBy();
        int __lastModifiedBy = lastModifiedBy != null ? __ID_lastModifiedBy : 0;
        String lastModifiedDate = entity.getLastModifiedDate();
        int __lastModifiedDate = lastModifiedDate != null ? __ID_lastModifiedDate : 0;
        String lastModifiedDateUtc = entity.getLastModifiedDateUtc();
        int __lastModifiedDateUtc = lastModifiedDateUtc != null ? __ID_lastModifiedDateUtc : 0;
        String noteMeetingId = entity.getNoteMeetingId();
        int __noteMeetingId = noteMeetingId != null ? __ID_noteMeetingId : 0;
        // The middle call passes flags 0, neither first nor complete, and carries the next four
        // strings.
        collect400000(cursor, 0, 0,
                __lastModifiedBy, lastModifiedBy, __lastModifiedDate, lastModifiedDate,
                __lastModifiedDateUtc, lastModifiedDateUtc, __noteMeetingId, noteMeetingId);

        // ownerId and version are Integer and may be null. The ternaries below unbox them only
        // when their id is non-zero, so a null value does not throw.
        Integer ownerId = entity.getOwnerId();
        int __ownerId = 0;
        if (ownerId != null) {
            __ownerId = __ID_ownerId;
        }
        Integer version = entity.getVersion();
        int __version = 0;
        if (version != null) {
            __version = __ID_version;
        }
        // The final call passes the real key and PUT_FLAG_COMPLETE, with its string and byte-array
        // slots empty because the strings went earlier. The three long slots carry the meeting
        // target id, saveStatus and ownerId, and the first int slot carries version. saveStatus
        // and the target id are always sent under their ids, with no null check.
        long id = collect313311(cursor, entity.getObjectBoxId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null,
                0, null, __ID_meetingId, entity.meeting.getTargetId(), __ID_saveStatus, entity.getSaveStatus(),
                __ownerId, __ownerId != 0 ? ownerId : 0, __version, __version != 0 ? version : 0,
                0, 0, 0, 0,
                0, 0f, 0, 0.0);
        // For a new note whose objectBoxId was 0, this stores the id the store assigned.
        entity.setObjectBoxId(id);

        // Runs after the put, so the note holds this cursor's boxStoreForEntities.
        attachEntity(entity);
        return id;
    }

    private void attachEntity(PersonalNote entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Called with the open transaction and native cursor handle; it creates a fresh
     * PersonalNoteCursor for each request.
     */
    @Internal
    public static final class Factory implements CursorFactory<PersonalNote> {
        @Override
        public Cursor<PersonalNote> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PersonalNoteCursor(tx, cursor, boxStore);
        }
    }
}
