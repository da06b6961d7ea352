/*
 * Writes TrainingAction objects into their ObjectBox box inside a transaction. The factory makes
 * one cursor for each transaction handle it is given. put reads each property through the entity's
 * getters and spreads the values over four native collect calls. It then stores the id the box
 * returns back on the entity. The property ids are read once from the TrainingAction_ model into
 * static fields that every cursor shares.
 */
package com.zalnovik.learning.models;



import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox Cursor implementation for "TrainingAction". Do not create instances of this directly; use
 * {@link TrainingAction_#__CURSOR_FACTORY}.
 */
public final class TrainingActionCursor extends Cursor<TrainingAction> {

    @Internal
    public static final class Factory implements CursorFactory<TrainingAction> {
        /**
         * ObjectBox calls this when a transaction needs a cursor for this entity type; the new
         * cursor is bound to that transaction and its native cursor handle.
         */
        @Override
        public Cursor<TrainingAction> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TrainingActionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the id property of an entity, so that the box can tell a new object (id 0) from one it
     * already stores.
     */
    private static final TrainingAction_.TrainingActionIdGetter ID_GETTER = TrainingAction_.__ID_GETTER;



    /**
     * Each constant is the model's id for one property and labels that property's slot in the
     * collect calls.
     */
    private static final int __ID_trainingKey = TrainingAction_.trainingKey.id;
    private static final int __ID_isInUserTranscript = TrainingAction_.isInUserTranscript.id;
    private static final int __ID_actionId = TrainingAction_.actionId.id;
    private static final int __ID_actionName = TrainingAction_.actionName.id;
    private static final int __ID_actionUrl = TrainingAction_.actionUrl.id;
    private static final int __ID_actionMethod = TrainingAction_.actionMethod.id;
    private static final int __ID_eventId = TrainingAction_.eventId.id;
    private static final int __ID_actionOrderId = TrainingAction_.actionOrderId.id;
    private static final int __ID_isPrimary = TrainingAction_.isPrimary.id;
    private static final int __ID_isActionAvailable = TrainingAction_.isActionAvailable.id;
    private static final int __ID_isHidden = TrainingAction_.isHidden.id;
    private static final int __ID_isActionAvailableOffline = TrainingAction_.isActionAvailableOffline.id;
    private static final int __ID_isTrainingInCurriculum = TrainingAction_.isTrainingInCurriculum.id;

    public TrainingActionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrainingAction_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrainingAction entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box. A property id of 0 leaves a slot unused, so null values are not
     * written; the first call opens the object and the last one completes it with its id.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TrainingAction entity) {

        // Only the five strings can be null, so each one gets its slot id or 0 here; the ints and
        // booleans are always written.
        String trainingKey = entity.getTrainingKey();
        int __id1 = trainingKey != null ? __ID_trainingKey : 0;
        String actionName = entity.getActionName();
        int __id4 = actionName != null ? __ID_actionName : 0;
        String actionUrl = entity.getActionUrl();
        int __id5 = actionUrl != null ? __ID_actionUrl : 0;
        String actionMethod = entity.getActionMethod();
        int __id6 = actionMethod != null ? __ID_actionMethod : 0;
        String eventId = entity.getEventId();
        int __id7 = eventId != null ? __ID_eventId : 0;

        // The digits in each collect name count the slots it takes of each kind: strings, byte
        // arrays, longs, ints, floats, doubles. So collect400000 takes exactly the four strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, trainingKey, __id4, actionName, __id5, actionUrl, __id6, actionMethod);
        // eventId fills the only string slot that is used. isInUserTranscript, actionId and
        // actionOrderId fill the three int slots, with the boolean passed as 1 or 0.
        collect313311(cursor, 0, 0,
                __id7, eventId, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, __ID_isInUserTranscript, entity.isInUserTranscript() ? 1 : 0, __ID_actionId, entity.getActionId(), __ID_actionOrderId, entity.getActionOrderId(), 0, 0, 0, 0);
        // The next four booleans fill the four long slots as 1 or 0.
        collect004000(cursor, 0, 0,
                __ID_isPrimary, entity.isPrimary() ? 1 : 0, __ID_isActionAvailable, entity.isActionAvailable() ? 1 : 0, __ID_isHidden, entity.isHidden() ? 1 : 0, __ID_isActionAvailableOffline, entity.isActionAvailableOffline() ? 1 : 0);
        // Passing entity.getId() means an id of 0 inserts a new object and any other id replaces
        // the stored object with that id. Each of the 13 properties appears in exactly one of the
        // four calls.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_isTrainingInCurriculum, entity.isTrainingInCurriculum() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        // Writing the id back makes a second put of the same instance update its row instead of
        // inserting a duplicate.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
