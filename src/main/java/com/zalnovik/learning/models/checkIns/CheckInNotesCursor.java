/*
 * Writes a CheckInNotes entity into the ObjectBox store. put reads each field from the entity and
 * passes it to the store in four collect calls: two for String fields, and two for the dates,
 * version and save status as longs. The first call carries PUT_FLAG_FIRST; the last carries
 * PUT_FLAG_COMPLETE and returns the row id. Each field goes with its property id from
 * CheckInNotes_, or with 0 when the value is null, and the store skips a slot whose id is 0. The
 * Factory lets the store create this cursor for a transaction.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "CheckInNotes".
 */
public final class CheckInNotesCursor extends Cursor<CheckInNotes> {
  private final static CheckInNotes_.CheckInNotesIdGetter ID_GETTER = CheckInNotes_.__ID_GETTER;

  /**
   * Property ids are copied once from CheckInNotes_, so put does not look them up on each write.
   */
  private final static int __ID_portalUserKey = CheckInNotes_.portalUserKey.id;
  private final static int __ID_saveStatus = CheckInNotes_.saveStatus.id;
  private final static int __ID_ownerId = CheckInNotes_.ownerId.id;
  private final static int __ID_topicId = CheckInNotes_.topicId.id;
  private final static int __ID_version = CheckInNotes_.version.id;
  private final static int __ID_meetingId = CheckInNotes_.meetingId.id;
  private final static int __ID_content = CheckInNotes_.content.id;
  private final static int __ID_createdBy = CheckInNotes_.createdBy.id;
  private final static int __ID_createdDate = CheckInNotes_.createdDate.id;
  private final static int __ID_lastModifiedBy = CheckInNotes_.lastModifiedBy.id;
  private final static int __ID_lastModifiedDate = CheckInNotes_.lastModifiedDate.id;
  private final static int __ID_lastModifiedDateUtc = CheckInNotes_.lastModifiedDateUtc.id;

  public CheckInNotesCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CheckInNotes_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(CheckInNotes entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(CheckInNotes entity) {
    String portalUserKey = entity.getPortalUserKey();
    int __id2 = portalUserKey != null ? __ID_portalUserKey : 0;
    String ownerId = entity.getOwnerId();
    int __id4 = ownerId != null ? __ID_ownerId : 0;
    String topicId = entity.getTopicId();
    int __id5 = topicId != null ? __ID_topicId : 0;
    String meetingId = entity.getMeetingId();
    int __id7 = meetingId != null ? __ID_meetingId : 0;

    // Each collect call takes up to four values of one kind. The string fields are split over two
    // calls, and the second leaves its last slot unused (0, null).
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, portalUserKey, __id4, ownerId, __id5, topicId, __id7, meetingId);

    String content = entity.getContent();
    int __id8 = content != null ? __ID_content : 0;
    String createdBy = entity.getCreatedBy();
    int __id9 = createdBy != null ? __ID_createdBy : 0;
    String lastModifiedBy = entity.getLastModifiedBy();
    int __id11 = lastModifiedBy != null ? __ID_lastModifiedBy : 0;

    collect400000(cursor, 0, 0, __id8, content, __id9, createdBy, __id11, lastModifiedBy, 0, null);

    Date createdDate = entity.getCreatedDate();
    int __id10 = createdDate != null ? __ID_createdDate : 0;
    Date lastModifiedDate = entity.getLastModifiedDate();
    int __id12 = lastModifiedDate != null ? __ID_lastModifiedDate : 0;
    Date lastModifiedDateUtc = entity.getLastModifiedDateUtc();
    int __id13 = lastModifiedDateUtc != null ? __ID_lastModifiedDateUtc : 0;
    Integer saveStatus = entity.getSaveStatus();
    int __id3 = saveStatus != null ? __ID_saveStatus : 0;

    // Dates go as epoch milliseconds from getTime(). version is a primitive int and is always
    // written, so it takes __ID_version without a null check. For example, a null lastModifiedDate
    // gives __id12 = 0 and time 0, and that slot is skipped.
    collect004000(cursor, 0, 0,
        __id10, __id10 != 0 ? createdDate.getTime() : 0,
        __id12, __id12 != 0 ? lastModifiedDate.getTime() : 0,
        __id13, __id13 != 0 ? lastModifiedDateUtc.getTime() : 0,
        __ID_version, entity.getVersion());
    // The last call passes the current objectBoxId: 0 for a new note makes the store assign an id
    // and return it, while an existing id overwrites that row. saveStatus is unboxed only when it
    // is non-null.
    long __assignedId = collect004000(cursor, entity.getObjectBoxId(), PUT_FLAG_COMPLETE,
        __id3, __id3 != 0 ? saveStatus : 0, 0, 0, 0, 0, 0, 0);
    // The id and the store are set on the entity before the follow-ups are applied, because
    // writing their links to this note needs its id.
    entity.setObjectBoxId(__assignedId);
    entity.__boxStore = boxStoreForEntities;
    checkApplyToManyToDb(entity.followUps, FollowUpModel.class);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<CheckInNotes> {
    @Override
    public Cursor<CheckInNotes> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CheckInNotesCursor(tx, cursor, boxStore);
    }
  }
}
