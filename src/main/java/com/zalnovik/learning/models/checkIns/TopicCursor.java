/*
 * Writes Topic objects to ObjectBox. put first stores a pending conversation target, then sends
 * the four leading strings in a call flagged PUT_FLAG_FIRST. It sends the rest in a call flagged
 * PUT_FLAG_COMPLETE, which returns the assigned ID. Dates pass through DateConverter to longs, the
 * nullable numbers and the Boolean become ints, and a null value is skipped by giving it property
 * ID 0. After the put, the entity receives the cursor's store so its relations can use it.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor for "Topic".
 */
public final class TopicCursor extends Cursor<Topic> {
  private final static Topic_.TopicIdGetter ID_GETTER = Topic_.__ID_GETTER;

  private final static int __ID_portalUserKey = Topic_.portalUserKey.id;
  private final static int __ID_id = Topic_.id.id;
  private final static int __ID_version = Topic_.version.id;
  private final static int __ID_order = Topic_.order.id;
  private final static int __ID_guidance = Topic_.guidance.id;
  private final static int __ID_title = Topic_.title.id;
  private final static int __ID_isArchived = Topic_.isArchived.id;
  private final static int __ID_createdBy = Topic_.createdBy.id;
  private final static int __ID_lastModifiedBy = Topic_.lastModifiedBy.id;
  private final static int __ID_createdDate = Topic_.createdDate.id;
  private final static int __ID_lastModifiedDate = Topic_.lastModifiedDate.id;
  private final static int __ID_conversationId = Topic_.conversationId.id;

  /**
   * There is one converter per date field, and each turns a Date into the long that the Topic_
   * date properties declare.
   */
  private final DateConverter createdDateConverter = new DateConverter();
  private final DateConverter lastModifiedDateConverter = new DateConverter();

  public TopicCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Topic_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Topic entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(Topic entity) {
    // Put any to-one related entities before this entity
    {
      ToOne<ConversationModel> to_one = entity.conversation;
      // Only a target that needs saving is put, so that its ID exists before conversationId is
      // written below. The borrowed cursor is closed even if the put throws.
      if (to_one != null && to_one.internalRequiresPutTarget()) {
        Cursor<ConversationModel> cursor = getRelationTargetCursor(ConversationModel.class);
        try {
          to_one.internalPutTarget(cursor);
        } finally {
          cursor.close();
        }
      }
    }
    String portalUserKey = entity.getPortalUserKey();
    int __id2 = portalUserKey != null ? __ID_portalUserKey : 0;
    String id = entity.getId();
    int __id3 = id != null ? __ID_id : 0;
    String guidance = entity.getGuidance();
    int __id6 = guidance != null ? __ID_guidance : 0;
    String title = entity.getTitle();
    int __id7 = title != null ? __ID_title : 0;

    // The property IDs passed here come from the null checks above. For example, a null guidance
    // gives ID 0, and its string is not stored.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, portalUserKey, __id3, id, __id6, guidance, __id7, title);
    String createdBy = entity.getCreatedBy();
    int __id8 = createdBy != null ? __ID_createdBy : 0;
    String lastModifiedBy = entity.getLastModifiedBy();
    int __id9 = lastModifiedBy != null ? __ID_lastModifiedBy : 0;
    java.util.Date createdDate = entity.getCreatedDate();
    int __id10 = createdDate != null ? __ID_createdDate : 0;
    java.util.Date lastModifiedDate = entity.getLastModifiedDate();
    int __id11 = lastModifiedDate != null ? __ID_lastModifiedDate : 0;
    Integer version = entity.getVersion();
    int __id4 = version != null ? __ID_version : 0;
    Integer order = entity.getOrder();
    int __id5 = order != null ? __ID_order : 0;
    Boolean isArchived = entity.isArchived();
    int __id13 = isArchived != null ? __ID_isArchived : 0;

    // Values are unboxed or converted only when their ID is non-zero, so a null version, order,
    // isArchived or date is never unboxed and never reaches a converter. isArchived becomes 1 or
    // 0. The unused string, byte, float and double slots get ID 0. The conversation target ID is
    // written without any such check.
    long __assignedObjectboxId = collect313311(cursor, entity.getObjectBoxId(), PUT_FLAG_COMPLETE, __id8, createdBy, __id9, lastModifiedBy, 0, null, 0, null, __id10, __id10 != 0 ? createdDateConverter.convertToDatabaseValue(createdDate) : 0, __id11, __id11 != 0 ? lastModifiedDateConverter.convertToDatabaseValue(lastModifiedDate) : 0, __ID_conversationId, entity.conversation.getTargetId(), __id4, __id4 != 0 ? version : 0, __id5, __id5 != 0 ? order : 0, __id13, __id13 != 0 && isArchived ? 1 : 0, 0, 0, 0, 0);
    entity.setObjectBoxId(__assignedObjectboxId);

    // Sets the store on the entity so its relations can use it after the put.
    attachEntity(entity);
    return __assignedObjectboxId;
  }

  private void attachEntity(Topic entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Internal
  public static final class Factory implements CursorFactory<Topic> {
    @Override
    public Cursor<Topic> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new TopicCursor(tx, cursor, boxStore);
    }
  }
}
