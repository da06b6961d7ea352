/*
 * Describes how a CheckInsTemplateModel is written to an ObjectBox store. put reads each field
 * from the entity and turns nullable fields into a property id of 0 so they are skipped. It runs
 * custom types through per-cursor converters to get strings, and passes the values to the native
 * cursor in three collect calls that must run in FIRST, middle, COMPLETE order. The id the store
 * returns is written back onto the entity. Factory is the hook the store uses to build one cursor
 * per transaction handle.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class CheckInsTemplateModelCursor extends Cursor<CheckInsTemplateModel> {
  /**
   * Shared id getter from CheckInsTemplateModel_, so getId reads the same objectBoxID field that
   * the entity info reports.
   */
  private static final CheckInsTemplateModel_.CheckInsTemplateModelIdGetter ID_GETTER = CheckInsTemplateModel_.__ID_GETTER;

  /**
   * Property ids are copied from CheckInsTemplateModel_ when the class loads. For example,
   * portalUserKey is declared with id 2, so __ID_portalUserKey is 2 and the cursor sends 2
   * alongside that value.
   */
  private static final int __ID_portalUserKey = CheckInsTemplateModel_.portalUserKey.id;
  private static final int __ID_uniqueKey = CheckInsTemplateModel_.uniqueKey.id;
  private static final int __ID_description = CheckInsTemplateModel_.description.id;
  private static final int __ID_emailInviteConfiguration = CheckInsTemplateModel_.emailInviteConfiguration.id;
  private static final int __ID_fallbackCultureName = CheckInsTemplateModel_.fallbackCultureName.id;
  private static final int __ID_frequency = CheckInsTemplateModel_.frequency.id;
  private static final int __ID_id = CheckInsTemplateModel_.id.id;
  private static final int __ID_isLocked = CheckInsTemplateModel_.isLocked.id;
  private static final int __ID_recurrence = CheckInsTemplateModel_.recurrence.id;
  private static final int __ID_guidanceResources = CheckInsTemplateModel_.guidanceResources.id;
  private static final int __ID_title = CheckInsTemplateModel_.title.id;
  private static final int __ID_topics = CheckInsTemplateModel_.topics.id;

  /**
   * Converters live on the cursor instance, so each cursor has its own set. They are only called
   * for non-null values in put.
   */
  private final CheckInsTemplateModel.EmailInviteConfiguration.EmailInviteConfigurationConverter emailInviteConfigurationConverter = new CheckInsTemplateModel.EmailInviteConfiguration.EmailInviteConfigurationConverter();
  private final ConversationFrequency.ConversationFrequencyConverter frequencyConverter = new ConversationFrequency.ConversationFrequencyConverter();
  private final CheckInsTemplateModel.Recurrence.RecurrenceConverter recurrenceConverter = new CheckInsTemplateModel.Recurrence.RecurrenceConverter();
  private final CheckInsTemplateModel.GuidanceResource.GuidanceResourceConverter guidanceResourcesConverter = new CheckInsTemplateModel.GuidanceResource.GuidanceResourceConverter();
  private final CheckInsTemplateModel.Topic.TopicConverter topicsConverter = new CheckInsTemplateModel.Topic.TopicConverter();

  /**
   * Binds the native cursor handle to this entity's metadata (CheckInsTemplateModel_.__INSTANCE)
   * inside the given transaction.
   */
  public CheckInsTemplateModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CheckInsTemplateModel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CheckInsTemplateModel entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Returns the store id. Every property is sent under either its id or 0, and 0 means the native
   * side does not write that slot, so a null field is not stored.
   */
  @Override
  public long put(CheckInsTemplateModel entity) {
    String portalUserKey = entity.getPortalUserKey();
    // The same pattern repeats below: a null value yields id 0, and the value beside it is
    // ignored.
    int __id1 = portalUserKey != null ? __ID_portalUserKey : 0;
    String uniqueKey = entity.getUniqueKey();
    int __id2 = uniqueKey != null ? __ID_uniqueKey : 0;
    String description = entity.getDescription();
    int __id3 = description != null ? __ID_description : 0;
    CheckInsTemplateModel.EmailInviteConfiguration emailInviteConfiguration = entity.getEmailInviteConfiguration();
    int __id4 = emailInviteConfiguration != null ? __ID_emailInviteConfiguration : 0;
    // The converter is only invoked when the value is non-null, so it never receives null. The
    // same guard is used for recurrence, frequency, topics and guidanceResources.
    String emailInviteConfigurationDb = __id4 != 0 ? emailInviteConfigurationConverter.convertToDatabaseValue(emailInviteConfiguration) : null;
    // The first of three calls carries PUT_FLAG_FIRST and key 0, and opens the put with up to four
    // string properties.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id1, portalUserKey, __id2, uniqueKey, __id3, description,
        __id4, __id4 != 0 ? emailInviteConfigurationDb : null);

    String fallbackCultureName = entity.getFallbackCultureName();
    int __id6 = fallbackCultureName != null ? __ID_fallbackCultureName : 0;
    ConversationFrequency frequency = entity.getFrequency();
    int __id7 = frequency != null ? __ID_frequency : 0;
    String id = entity.getId();
    int __id8 = id != null ? __ID_id : 0;
    CheckInsTemplateModel.Recurrence recurrence = entity.getRecurrence();
    int __id9 = recurrence != null ? __ID_recurrence : 0;
    String recurrenceDb = __id9 != 0 ? recurrenceConverter.convertToDatabaseValue(recurrence) : null;
    String frequencyDb = __id7 != 0 ? frequencyConverter.convertToDatabaseValue(frequency) : null;
    // The middle call uses flags 0, which continues the same put. Converted frequency and
    // recurrence travel here as strings.
    collect400000(cursor, 0, 0,
        __id6, fallbackCultureName, __id7, __id7 != 0 ? frequencyDb : null, __id8, id,
        __id9, __id9 != 0 ? recurrenceDb : null);

    // remaining properties
    List<CheckInsTemplateModel.GuidanceResource> guidanceResources = entity.getGuidanceResources();
    int __id11 = guidanceResources != null ? __ID_guidanceResources : 0;
    String title = entity.getTitle();
    int __id12 = title != null ? __ID_title : 0;
    List<CheckInsTemplateModel.Topic> topics = entity.getTopics();
    int __id13 = topics != null ? __ID_topics : 0;
    Boolean isLocked = entity.isLocked();
    // isLocked is boxed, so null is kept apart from false. A non-null value is later written as a
    // long, 1 for true and 0 for false.
    int __id5 = isLocked != null ? __ID_isLocked : 0;
    String topicsDb = __id13 != 0 ? topicsConverter.convertToDatabaseValue(topics) : null;
    String guidanceResourcesDb = __id11 != 0 ? guidanceResourcesConverter.convertToDatabaseValue(guidanceResources) : null;
    // The closing call passes the entity's current id and PUT_FLAG_COMPLETE. Its slots are three
    // strings (guidanceResources, title, topics), one unused byte array, then longs, where only
    // the first carries isLocked, then unused ints, float and double.
    long __assignedId = collect313311(cursor, entity.getObjectBoxID(), PUT_FLAG_COMPLETE,
        __id11, __id11 != 0 ? guidanceResourcesDb : null, __id12, title, __id13, __id13 != 0 ? topicsDb : null,
        0, null, __id5, __id5 != 0 && isLocked ? 1 : 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0);
    // The entity gets the returned id, so a later put of the same object targets the same record
    // instead of creating a new one.
    entity.setObjectBoxID(__assignedId);
    return __assignedId;
  }

  /**
   * Referenced by CheckInsTemplateModel_.__CURSOR_FACTORY, and each call creates a fresh cursor
   * for the given transaction.
   */
  @Internal
  public static final class Factory implements CursorFactory<CheckInsTemplateModel> {
    @Override
    public Cursor<CheckInsTemplateModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new CheckInsTemplateModelCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
