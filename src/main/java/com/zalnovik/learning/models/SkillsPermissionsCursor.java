/*
 * Writes SkillsPermissions objects through an ObjectBox cursor: the nested factory builds the
 * cursor for the store, and put packs the portalUserKey string and fourteen boolean flags into
 * native collect calls, keyed by property ids cached from SkillsPermissions_. The first call has
 * room for six flags and each collect004000 call for four more (6 + 4 + 4 = 14), so put spreads
 * one record over three calls on the same cursor handle. Only the last call returns the stored id,
 * which is then written back onto the entity.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link SkillsPermissions}. Do not create instances of this directly; instead, use
 * {@link SkillsPermissions_#__CURSOR_FACTORY} for opening cursors.
 * <p>
 * {@link SkillsPermissions_#__ID_GETTER} is used to read the ID of the entity object.
 */
@SuppressWarnings("unused")
public final class SkillsPermissionsCursor extends Cursor<SkillsPermissions> {
  @Internal
  public static final class Factory implements CursorFactory<SkillsPermissions> {
    @Override
    public Cursor<SkillsPermissions> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new SkillsPermissionsCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
  private static final SkillsPermissions_.SkillsPermissionsIdGetter ID_GETTER = SkillsPermissions_.__ID_GETTER;

  /**
   * Each constant holds the property's id, not its ordinal: canEdit resolves to 16 even though it
   * is ordinal 4.
   */
  private static final int __ID_portalUserKey = SkillsPermissions_.portalUserKey.id;
  private static final int __ID_canRate = SkillsPermissions_.canRate.id;
  private static final int __ID_canView = SkillsPermissions_.canView.id;
  private static final int __ID_canEdit = SkillsPermissions_.canEdit.id;
  private static final int __ID_canManage = SkillsPermissions_.canManage.id;
  private static final int __ID_canCompareSkills = SkillsPermissions_.canCompareSkills.id;
  private static final int __ID_canViewLearningRecommendations = SkillsPermissions_.canViewLearningRecommendations.id;
  private static final int __ID_canGenerateSkillSuggestions = SkillsPermissions_.canGenerateSkillSuggestions.id;
  private static final int __ID_canSearchSkillsGraph = SkillsPermissions_.canSearchSkillsGraph.id;
  private static final int __ID_canSetAspirationalProficiency = SkillsPermissions_.canSetAspirationalProficiency.id;
  private static final int __ID_canViewSkillsProficiencyWidget = SkillsPermissions_.canViewSkillsProficiencyWidget.id;
  private static final int __ID_canViewSkillsProgressTracking = SkillsPermissions_.canViewSkillsProgressTracking.id;
  private static final int __ID_canViewCriticalSkills = SkillsPermissions_.canViewCriticalSkills.id;
  private static final int __ID_canViewTopRatedCarousel = SkillsPermissions_.canViewTopRatedCarousel.id;
  private static final int __ID_canViewSkillsNotDevelopingSection = SkillsPermissions_.canViewSkillsNotDevelopingSection.id;

  /**
   * Delegates to the getter shared with SkillsPermissions_, which returns getObjectboxID().
   */
  @Override
  public long getId(SkillsPermissions entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public long put(SkillsPermissions entity) {
    String portalUserKey = entity.getPortalUserKey();
    // A null portalUserKey gets id 0, which marks its string slot unused, the same way the zero
    // ids pad the unused slots in the calls below.
    int __id1 = portalUserKey != null ? __ID_portalUserKey : 0;
    // written in three chunks: flags 1 opens the put, 0 continues, 2 completes it
    collect313311(cursor, 0, 1, __id1, portalUserKey, 0, null, 0, null, 0, null,
            __ID_canView, entity.getCanView() ? 1 : 0,
            __ID_canManage, entity.getCanManage() ? 1 : 0,
            __ID_canEdit, entity.getCanEdit() ? 1 : 0,
            __ID_canGenerateSkillSuggestions, entity.getCanGenerateSkillSuggestions() ? 1 : 0,
            __ID_canCompareSkills, entity.getCanCompareSkills() ? 1 : 0,
            __ID_canViewLearningRecommendations, entity.getCanViewLearningRecommendations() ? 1 : 0,
            0, 0, 0, 0);
    // Like the first chunk, this one passes key 0; only the completing call below carries the
    // entity's id. Each flag travels as 1 for true and 0 for false.
    collect004000(cursor, 0, 0,
            __ID_canViewTopRatedCarousel, entity.getCanViewTopRatedCarousel() ? 1 : 0,
            __ID_canSearchSkillsGraph, entity.getCanSearchSkillsGraph() ? 1 : 0,
            __ID_canRate, entity.getCanRate() ? 1 : 0,
            __ID_canViewSkillsNotDevelopingSection, entity.getCanViewSkillsNotDevelopingSection() ? 1 : 0
    );
    // Only this completing call passes the entity's objectboxID and returns the id the store
    // assigned. The three calls must run back to back on this cursor so that they form one record.
    long __assignedId = collect004000(cursor, entity.getObjectboxID(),
            2,
            __ID_canViewCriticalSkills, entity.getCanViewCriticalSkills() ? 1 : 0,
            __ID_canViewSkillsProgressTracking, entity.getCanViewSkillsProgressTracking() ? 1 : 0,
            __ID_canViewSkillsProficiencyWidget, entity.getCanViewSkillsProficiencyWidget() ? 1 : 0,
            __ID_canSetAspirationalProficiency, entity.getCanSetAspirationalProficiency() ? 1 : 0
    );
    // Writing the assigned id back lets a later put of the same object carry that id instead of 0,
    // so it updates the stored row rather than adding one; a new object put with id 0 receives its
    // fresh id here.
    entity.setObjectboxID(__assignedId);
    return __assignedId;
  }

  public SkillsPermissionsCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SkillsPermissions_.__INSTANCE, boxStore);
  }
}
