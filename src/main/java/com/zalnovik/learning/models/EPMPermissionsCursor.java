/*
 * Stores EPMPermissions objects. The Factory makes a cursor per transaction, and put writes the
 * six boolean flags as 1 or 0 through two chained native collect calls, each of which carries four
 * number slots here.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "EPMPermissions".
 */
public final class EPMPermissionsCursor extends Cursor<EPMPermissions> {

    @Internal
    public static final class Factory implements CursorFactory<EPMPermissions> {
        @Override
        public Cursor<EPMPermissions> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new EPMPermissionsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final EPMPermissions_.EPMPermissionsIdGetter ID_GETTER = EPMPermissions_.__ID_GETTER;

    private static final int __ID_Team = EPMPermissions_.Team.id;
    private static final int __ID_ViewGoal = EPMPermissions_.ViewGoal.id;
    private static final int __ID_ApproveGoal = EPMPermissions_.ApproveGoal.id;
    private static final int __ID_ManageGoal = EPMPermissions_.ManageGoal.id;
    private static final int __ID_ObservationChecklist = EPMPermissions_.ObservationChecklist.id;
    private static final int __ID_ObservationChecklistUser = EPMPermissions_.ObservationChecklistUser.id;

    public EPMPermissionsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EPMPermissions_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EPMPermissions entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(EPMPermissions entity) {
        // The opening call (PUT_FLAG_FIRST) passes the first four flags with id 0, because only
        // the closing call takes the entity's id.
        collect004000(cursor, 0, PUT_FLAG_FIRST,
                __ID_Team, entity.getTeam() ? 1 : 0,
                __ID_ViewGoal, entity.getViewGoal() ? 1 : 0,
                __ID_ApproveGoal, entity.getApproveGoal() ? 1 : 0,
                __ID_ManageGoal, entity.getManageGoal() ? 1 : 0);

        // The closing call (PUT_FLAG_COMPLETE) adds the last two flags, pads the two unused slots
        // with property id 0, and returns the id the record was stored under. The two calls must
        // stay in this order: first, then complete.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_ObservationChecklist, entity.getObservationChecklist() ? 1 : 0,
                __ID_ObservationChecklistUser, entity.getObservationChecklistUser() ? 1 : 0,
                0, 0, 0, 0);

        // Writing the id back lets the object carry the id it was stored under.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
