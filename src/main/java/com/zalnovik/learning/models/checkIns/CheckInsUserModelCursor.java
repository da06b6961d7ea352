/*
 * Describes how a CheckInsUserModel is written to an ObjectBox store. put gathers fields and sends
 * them to the native cursor in three ordered collect calls. Strings go out in groups of four, and
 * numbers and booleans go in the final call, with null fields sent under property id 0 so they are
 * skipped. After the store returns the record id, put stores it on the entity, attaches the store
 * and applies pending changes to the conversations and sharedConversations relations.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CheckInsUserModelCursor extends Cursor<CheckInsUserModel> {
  private static final CheckInsUserModel_.CheckInsUserModelIdGetter ID_GETTER = CheckInsUserModel_.__ID_GETTER;

  /**
   * Ids are read from CheckInsUserModel_ when the class loads, so they follow whatever ids that
   * class declares.
   */
  private static final int __ID_portalUserKey = CheckInsUserModel_.portalUserKey.id;
  private static final int __ID_uniqueKey = CheckInsUserModel_.uniqueKey.id;
  private static final int __ID_active = CheckInsUserModel_.active.id;
  private static final int __ID_email = CheckInsUserModel_.email.id;
  private static final int __ID_firstName = CheckInsUserModel_.firstName.id;
  private static final int __ID_id = CheckInsUserModel_.id.id;
  private static final int __ID_lastName = CheckInsUserModel_.lastName.id;
  private static final int __ID_managerId = CheckInsUserModel_.managerId.id;
  private static final int __ID_pictureUrl = CheckInsUserModel_.pictureUrl.id;
  private static final int __ID_position = CheckInsUserModel_.position.id;
  private static final int __ID_ref = CheckInsUserModel_.ref.id;
  private static final int __ID_timeZoneCode = CheckInsUserModel_.timeZoneCode.id;
  private static final int __ID_timeZoneUtcOffset = CheckInsUserModel_.timeZoneUtcOffset.id;
  private static final int __ID_timezoneId = CheckInsUserModel_.timezoneId.id;
  private static final int __ID_unknown = CheckInsUserModel_.unknown.id;

  public CheckInsUserModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CheckInsUserModel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CheckInsUserModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(CheckInsUserModel entity) {
    String portalUserKey = entity.getPortalUserKey();
    int __id1 = portalUserKey != null ? __ID_portalUserKey : 0;
    String uniqueKey = entity.getUniqueKey();
    int __id2 = uniqueKey != null ? __ID_uniqueKey : 0;
    String email = entity.getEmail();
    int __id4 = email != null ? __ID_email : 0;
    String firstName = entity.getFirstName();
    int __id5 = firstName != null ? __ID_firstName : 0;
    // Opens the put with four strings. timeZoneCode is held back for the final call, because the
    // two earlier calls already carry eight strings.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id1, portalUserKey, __id2, uniqueKey, __id4, email, __id5, firstName);

    String lastName = entity.getLastName();
    int __id6 = lastName != null ? __ID_lastName : 0;
    String pictureUrl = entity.getPictureUrl();
    int __id7 = pictureUrl != null ? __ID_pictureUrl : 0;
    String position = entity.getPosition();
    int __id8 = position != null ? __ID_position : 0;
    String ref = entity.getRef();
    int __id9 = ref != null ? __ID_ref : 0;
    collect400000(cursor, 0, 0,
        __id6, lastName, __id7, pictureUrl, __id8, position, __id9, ref);

    // remaining properties
    String timeZoneCode = entity.getTimeZoneCode();
    int __id10 = timeZoneCode != null ? __ID_timeZoneCode : 0;
    // managerId and timezoneId are boxed, and null becomes id 0. timezoneId is an Integer but is
    // sent in a long slot.
    Long managerId = entity.getManagerId();
    int __id12 = managerId != null ? __ID_managerId : 0;
    Integer timezoneId = entity.getTimezoneId();
    int __id13 = timezoneId != null ? __ID_timezoneId : 0;
    Boolean active = entity.getActive();
    int __id14 = active != null ? __ID_active : 0;
    Boolean unknown = entity.getUnknown();
    int __id15 = unknown != null ? __ID_unknown : 0;
    Double timeZoneUtcOffset = entity.getTimeZoneUtcOffset();
    int __id3 = timeZoneUtcOffset != null ? __ID_timeZoneUtcOffset : 0;
    // Slots in order: timeZoneCode as the only string, an unused byte array, then longs (id,
    // managerId, timezoneId), then ints (active and unknown as 1/0), an unused float, and
    // timeZoneUtcOffset as the double. The id property is sent without a null check, so it is
    // written on every put.
    long __assignedId = collect313311(cursor, entity.getObjectBoxId(), PUT_FLAG_COMPLETE,
        __id10, timeZoneCode, 0, null, 0,
        null, 0, null, __ID_id, entity.getId(), __id12,
        __id12 != 0 ? managerId : 0, __id13, __id13 != 0 ? timezoneId : 0, __id14, __id14 != 0 && active ? 1 : 0, __id15, __id15 != 0 && unknown ? 1 : 0,
        0, 0, 0, 0, __id3, __id3 != 0 ? timeZoneUtcOffset : 0D);
    // The id must be on the entity before the relation calls below, because those calls link
    // related rows to this record's id.
    entity.setObjectBoxId(__assignedId);
    // Gives the entity the store reference its relation lists need to work against this store.
    attachEntity(entity);
    // Pending changes in each to-many list are applied to the database inside this same put, after
    // the owning record has its id.
    checkApplyToManyToDb(entity.conversations, ConversationModel.class);
    checkApplyToManyToDb(entity.sharedConversations, ConversationModel.class);
    return __assignedId;
  }

  /**
   * Sets the entity's __boxStore from the cursor's store, the same store the Factory passed in.
   */
  private void attachEntity(CheckInsUserModel entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Internal
  public static final class Factory implements CursorFactory<CheckInsUserModel> {
    @Override
    public Cursor<CheckInsUserModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new CheckInsUserModelCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
