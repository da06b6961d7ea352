/*
 * Maps CheckInsConfigurationModel objects to ObjectBox storage. put reads each field from the
 * entity and skips null fields. It turns the nested settings and user objects into stored values
 * through their converters. It then writes the row in two collect calls: the first opens the put
 * and the second completes it. The id ObjectBox returns is written back into the entity. Property
 * ids come from CheckInsConfigurationModel_, so the cursor and the meta class must agree on them.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor class for {@link CheckInsConfigurationModel}. Used for object IO.
 */
@SuppressWarnings("unused")
public final class CheckInsConfigurationModelCursor extends Cursor<CheckInsConfigurationModel> {
  /**
   * Shared IdGetter from the meta class, so getId reads the same objectBoxID field that put writes
   * back.
   */
  private static final CheckInsConfigurationModel_.CheckInsConfigurationModelIdGetter ID_GETTER = CheckInsConfigurationModel_.__ID_GETTER;

  /**
   * Property ids, not ordinals, address each value in the collect calls, so they are cached once
   * from the meta class.
   */
  private static final int __ID_portalUserKey = CheckInsConfigurationModel_.portalUserKey.id;
  private static final int __ID_canCreateConversations = CheckInsConfigurationModel_.canCreateConversations.id;
  private static final int __ID_canManageConversationTemplates = CheckInsConfigurationModel_.canManageConversationTemplates.id;
  private static final int __ID_canManageHomePageCustomization = CheckInsConfigurationModel_.canManageHomePageCustomization.id;
  private static final int __ID_canViewLearningRecommendations = CheckInsConfigurationModel_.canViewLearningRecommendations.id;
  private static final int __ID_checkInsSettings = CheckInsConfigurationModel_.checkInsSettings.id;
  private static final int __ID_noReplyEmailAddress = CheckInsConfigurationModel_.noReplyEmailAddress.id;
  private static final int __ID_user = CheckInsConfigurationModel_.user.id;
  /**
   * One converter per cursor; the meta class declares this property as String, so the settings
   * object is stored in that form.
   */
  private final CheckInsConfigurationModel.CheckInsSettings.CheckInsSettingsConverter checkInsSettingsConverter = new CheckInsConfigurationModel.CheckInsSettings.CheckInsSettingsConverter();

  private final CheckInsConfigurationModel.UserModel.UserModelConverter userConverter = new CheckInsConfigurationModel.UserModel.UserModelConverter();

  @Override
  public long getId(CheckInsConfigurationModel object) {
    return ID_GETTER.getId(object);
  }

  /**
   * Writes in two native calls because the four string-typed values and the four Booleans need
   * different collect signatures.
   */
  @Override
  public long put(CheckInsConfigurationModel entity) {
    String portalUserKey = entity.getPortalUserKey();
    // A null field gets offset 0, which tells collect to skip the slot, so the property is stored
    // as absent rather than empty.
    int __portalUserKeyOffset = portalUserKey != null ? __ID_portalUserKey : 0;
    CheckInsConfigurationModel.CheckInsSettings checkInsSettings = entity.getCheckInsSettings();
    int __checkInsSettingsOffset = checkInsSettings != null ? __ID_checkInsSettings : 0;
    String noReplyEmailAddress = entity.getNoReplyEmailAddress();
    int __noReplyEmailAddressOffset = noReplyEmailAddress != null ? __ID_noReplyEmailAddress : 0;
    CheckInsConfigurationModel.UserModel user = entity.getUser();
    int __userOffset = user != null ? __ID_user : 0;

    // PUT_FLAG_FIRST starts the put with id 0; the converters are only called when the offset is
    // non-zero, so they never receive null.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __portalUserKeyOffset,
            portalUserKey,
            __checkInsSettingsOffset,
            __checkInsSettingsOffset != 0 ? checkInsSettingsConverter.convertToDatabaseValue(checkInsSettings) : null,
  __noReplyEmailAddressOffset,
            noReplyEmailAddress,
            __userOffset,
            __userOffset != 0 ? userConverter.convertToDatabaseValue(user) : null);
    // Booleans are boxed, so null stays distinct from false: null gives offset 0 and the value is
    // not stored.
    Boolean canCreateConversations = entity.getCanCreateConversations();
    int __canCreateConversationsOffset = canCreateConversations != null ? __ID_canCreateConversations : 0;
    Boolean canManageConversationTemplates = entity.getCanManageConversationTemplates();
    int __canManageConversationTemplatesOffset = canManageConversationTemplates != null ? __ID_canManageConversationTemplates : 0;
    Boolean canManageHomePageCustomization = entity.getCanManageHomePageCustomization();
    int __canManageHomePageCustomizationOffset = canManageHomePageCustomization != null ? __ID_canManageHomePageCustomization : 0;
    Boolean canViewLearningRecommendations = entity.getCanViewLearningRecommendations();
    int __canViewLearningRecommendationsOffset = canViewLearningRecommendations != null ? __ID_canViewLearningRecommendations : 0;
    // The nested ternary unboxes only when the offset is non-zero, which avoids a
    // NullPointerException. For example, TRUE gives (id, 1), FALSE gives (id, 0), and null gives
    // (0, 0), which is ignored. PUT_FLAG_COMPLETE finishes the put; an objectBoxID of 0 makes
    // ObjectBox insert and assign a new id.
    long __assignedId = collect004000(cursor, entity.getObjectBoxID(), PUT_FLAG_COMPLETE,
            __canCreateConversationsOffset, __canCreateConversationsOffset != 0 ? canCreateConversations ? 1 : 0 : 0,
  __canManageConversationTemplatesOffset, __canManageConversationTemplatesOffset != 0 ? canManageConversationTemplates ? 1 : 0 : 0,
  __canManageHomePageCustomizationOffset, __canManageHomePageCustomizationOffset != 0 ? canManageHomePageCustomization ? 1 : 0 : 0,
  __canViewLearningRecommendationsOffset, __canViewLearningRecommendationsOffset != 0 ? canViewLearningRecommendations ? 1 : 0 : 0);
    // Storing the assigned id back makes a later put of the same object update the row instead of
    // inserting another.
    entity.setObjectBoxID(__assignedId);
    return __assignedId;
  }

  public CheckInsConfigurationModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CheckInsConfigurationModel_.__INSTANCE, boxStore);
  }

  /**
   * Referenced by CheckInsConfigurationModel_.__CURSOR_FACTORY so ObjectBox can build this cursor
   * for a transaction.
   */
  @Internal
  public static final class Factory implements CursorFactory<CheckInsConfigurationModel> {
    @Override
    public Cursor<CheckInsConfigurationModel> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new CheckInsConfigurationModelCursor(tx, cursor, boxStore);
    }
  }
}
