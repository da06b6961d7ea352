/*
 * Maps CheckInsLandingPageConfiguration objects to ObjectBox storage. put collects the portal key
 * and the two experience-content objects. It turns each content object into a stored value with
 * its converter and writes them in one native call that both starts and completes the put. The
 * assigned id is written back into the entity. Property ids come from
 * CheckInsLandingPageConfiguration_.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor class for {@link CheckInsLandingPageConfiguration}. Used for object IO.
 */
@SuppressWarnings("unused")
public final class CheckInsLandingPageConfigurationCursor extends Cursor<CheckInsLandingPageConfiguration> {
  /**
   * Same IdGetter instance as the meta class, so getId and put agree on objectBoxID.
   */
  private static final CheckInsLandingPageConfiguration_.CheckInsLandingPageConfigurationIdGetter ID_GETTER = CheckInsLandingPageConfiguration_.__ID_GETTER;

  /**
   * Cached property ids; a value passed with id 0 is skipped by collect.
   */
  private static final int __ID_portalUserKey = CheckInsLandingPageConfiguration_.portalUserKey.id;
  private static final int __ID_firstTimeExperienceContent = CheckInsLandingPageConfiguration_.firstTimeExperienceContent.id;
  private static final int __ID_returningExperienceContent = CheckInsLandingPageConfiguration_.returningExperienceContent.id;
  /**
   * Converter instances per cursor; the meta class declares both content properties as String.
   */
  private final CheckInsLandingPageConfiguration.FirstTimeExperienceContent.FirstTimeExperienceContentConverter firstTimeExperienceContentConverter = new CheckInsLandingPageConfiguration.FirstTimeExperienceContent.FirstTimeExperienceContentConverter();

  private final CheckInsLandingPageConfiguration.ReturningExperienceContent.ReturningExperienceContentConverter returningExperienceContentConverter = new CheckInsLandingPageConfiguration.ReturningExperienceContent.ReturningExperienceContentConverter();

  @Override
  public long getId(CheckInsLandingPageConfiguration object) {
    return ID_GETTER.getId(object);
  }

  /**
   * A single collect call suffices because this entity has only three stored values besides the
   * id.
   */
  @Override
  public long put(CheckInsLandingPageConfiguration entity) {
    String portalUserKey = entity.getPortalUserKey();
    // A null field maps to offset 0 and is left absent in the stored row.
    int __portalUserKeyOffset = portalUserKey != null ? __ID_portalUserKey : 0;
    CheckInsLandingPageConfiguration.FirstTimeExperienceContent firstTimeExperienceContent = entity.getFirstTimeExperienceContent();
    int __firstTimeExperienceContentOffset = firstTimeExperienceContent != null ? __ID_firstTimeExperienceContent : 0;
    CheckInsLandingPageConfiguration.ReturningExperienceContent returningExperienceContent = entity.getReturningExperienceContent();
    int __returningExperienceContentOffset = returningExperienceContent != null ? __ID_returningExperienceContent : 0;

    // collect313311 has slots for three strings, one byte array, three longs, three ints, a float
    // and a double. The first three string slots carry the real values, and every unused slot is
    // passed with id 0. FIRST and COMPLETE together make this one call the whole put; an id of 0
    // inserts a new row.
    long __assignedId = collect313311(cursor, entity.getObjectBoxID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __portalUserKeyOffset,
            portalUserKey,
            __firstTimeExperienceContentOffset,
            __firstTimeExperienceContentOffset != 0 ? firstTimeExperienceContentConverter.convertToDatabaseValue(firstTimeExperienceContent) : null,
  __returningExperienceContentOffset,
            __returningExperienceContentOffset != 0 ? returningExperienceContentConverter.convertToDatabaseValue(returningExperienceContent) : null,
  0, null,
  0, 0L,
  0, 0L,
  0, 0L,
  0, 0,
  0, 0,
  0, 0,
  0, 0.0f,
  0, 0.0);
    // Writing the id back turns the next put of this object into an update.
    entity.setObjectBoxID(__assignedId);
    return __assignedId;
  }

  public CheckInsLandingPageConfigurationCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CheckInsLandingPageConfiguration_.__INSTANCE, boxStore);
  }

  /**
   * Supplied to ObjectBox through CheckInsLandingPageConfiguration_.__CURSOR_FACTORY.
   */
  @Internal
  public static final class Factory implements CursorFactory<CheckInsLandingPageConfiguration> {
    @Override
    public Cursor<CheckInsLandingPageConfiguration> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new CheckInsLandingPageConfigurationCursor(tx, cursor, boxStore);
    }
  }
}
