/*
 * Writes ObserveePerson objects into the store within a transaction. put pairs each field with its
 * property id from ObserveePerson_ and sends them through two collect calls. It then sets the
 * assigned id on the object, attaches the store and applies changes in its observations list.
 */
package com.zalnovik.learning.models.observationChecklist;

import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ObserveePersonCursor extends Cursor<ObserveePerson> {

  private final static ObserveePerson_.ObserveePersonIdGetter ID_GETTER = ObserveePerson_.__ID_GETTER;

  private final static int __ID_key = ObserveePerson_.key.id;
  private final static int __ID_corpName = ObserveePerson_.corpName.id;
  private final static int __ID_loggedInUserId = ObserveePerson_.loggedInUserId.id;
  private final static int __ID_observeeId = ObserveePerson_.observeeId.id;
  private final static int __ID_name = ObserveePerson_.name.id;
  private final static int __ID_photo = ObserveePerson_.photo.id;
  private final static int __ID_position = ObserveePerson_.position.id;
  private final static int __ID_ref = ObserveePerson_.ref.id;

  @Override
  public long getId(ObserveePerson entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(ObserveePerson entity) {
    String key = entity.getKey();
    // A null string gets slot id 0, which leaves that slot unused, so nothing is written for the
    // property instead of failing on null.
    int __id1 = key != null ? __ID_key : 0;
    String corpName = entity.getCorpName();
    int __id2 = corpName != null ? __ID_corpName : 0;
    String name = entity.getName();
    int __id3 = name != null ? __ID_name : 0;
    String photo = entity.getPhoto();
    int __id4 = photo != null ? __ID_photo : 0;

    // The six strings go out over two calls: this one carries the first four with flag 1 and no
    // id, and the next carries position, ref and the two numbers with flag 2 plus the entity id.
    collect400000(cursor, 0L, 1, __id1, key, __id2, corpName,__id3, name, __id4, photo);

    String position = entity.getPosition();
    int __id5 = position != null ? __ID_position : 0;
    String ref = entity.getRef();
    int __id6 = ref != null ? __ID_ref : 0;

    // An entity id of 0 asks the store for a new id; the id returned, new or existing, is then set
    // back on the object.
    long __assignedId = collect313311(cursor, entity.getId(), 2, __id5, position, __id6, ref, 0, null, 0, null, __ID_loggedInUserId, entity.getLoggedInUserId(), __ID_observeeId, entity.getObserveeId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);

    attachEntity(entity);
    // Runs after setId so the Observation rows in the list can be linked to this person's id.
    checkApplyToManyToDb(entity.observations, Observation.class);
    return __assignedId;
  }

  /**
   * Gives the entity the store so its relations can be resolved later.
   */
  private void attachEntity(ObserveePerson entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  public ObserveePersonCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStoreForEntities) {
    super(tx, cursor, ObserveePerson_.__INSTANCE, boxStoreForEntities);
  }

  @Internal
  public static final class Factory implements CursorFactory<ObserveePerson> {
    @Override
    public Cursor<ObserveePerson> createCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStoreForEntities) {
      return new ObserveePersonCursor(tx, cursor, boxStoreForEntities);
    }
  }
}
