/*
 * Writes Permissions objects, which hold three to-one links, into the ObjectBox store. put first
 * stores any linked target that still needs saving, using a cursor for the target's own entity. It
 * then writes the three target ids as long properties in one collect call, sets the assigned id on
 * the entity and attaches the entity to the store. The Factory, exposed through
 * Permissions_.__CURSOR_FACTORY, creates the cursor for a transaction.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox generated cursor implementation for {@link Permissions_}.
 */
public final class PermissionsCursor
        extends Cursor<Permissions> {
    private static final Permissions_.PermissionsIdGetter ID_GETTER = Permissions_.__ID_GETTER;

    private static final int __ID_generalId = Permissions_.generalId.id;
    private static final int __ID_lmsId = Permissions_.lmsId.id;
    private static final int __ID_epmId = Permissions_.epmId.id;

    @Override
    public long getId(Permissions entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Permissions entity) {

        // Targets are put before the owner so that getTargetId below returns each target's
        // assigned id; a target that was never saved would otherwise have no id to store.
        ToOne<GeneralPermissions> general = entity.general;
        if (general != null) {
            if (general.internalRequiresPutTarget()) {
                final Cursor<GeneralPermissions> targetBoxCursor =
                        getRelationTargetCursor(GeneralPermissions.class);
                try {
                    general.internalPutTarget(targetBoxCursor);
                } finally {
                    // Closing in finally releases the target cursor even when the target's put
                    // throws.
                    targetBoxCursor.close();
                }
            }
        }

        ToOne<LmsPermissions> lms = entity.lms;
        if (lms != null) {
            if (lms.internalRequiresPutTarget()) {
                final Cursor<LmsPermissions> targetBoxCursor =
                        getRelationTargetCursor(LmsPermissions.class);
                try {
                    lms.internalPutTarget(targetBoxCursor);
                } finally {
                    targetBoxCursor.close();
                }
            }
        }

        ToOne<EPMPermissions> epm = entity.epm;
        if (epm != null) {
            if (epm.internalRequiresPutTarget()) {
                final Cursor<EPMPermissions> targetBoxCursor =
                        getRelationTargetCursor(EPMPermissions.class);
                try {
                    epm.internalPutTarget(targetBoxCursor);
                } finally {
                    targetBoxCursor.close();
                }
            }
        }

        // No strings are written; the three link ids fill the long slots, keyed by generalId,
        // lmsId and epmId.
        long __assignedId = Cursor.collect313311(this.cursor, entity.getId(), 3, 0, null, 0, null, 0, null, 0, null, __ID_generalId, entity.general.getTargetId(), __ID_lmsId, entity.lms.getTargetId(), __ID_epmId, entity.epm.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0D);
        entity.setId(__assignedId);
        // Attaching the store lets the entity's ToOne fields load their targets later.
        this.attachEntity(entity);

        return __assignedId;
    }

    private void attachEntity(Permissions entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<Permissions> {
        @Override
        public Cursor<Permissions> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PermissionsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Passes Permissions_.__INSTANCE so the base cursor has this entity's metadata.
     */
    public PermissionsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Permissions_.__INSTANCE, boxStore);
    }
}
