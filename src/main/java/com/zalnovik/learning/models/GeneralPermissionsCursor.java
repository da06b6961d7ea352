/*
 * Writes GeneralPermissions objects, whose ten stored fields need more numeric slots than one
 * collect313311 call offers, which has six. A put therefore sends the values in two native calls.
 * The first opens the put and carries the home page string, SessionTimeoutWeb, sessionTime and
 * four flags. The second carries three more flags, completes the put with the entity's id, and
 * that id is then copied back onto the entity.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "GeneralPermissions".
 */
public final class GeneralPermissionsCursor extends Cursor<GeneralPermissions> {

@Internal
public static final class Factory implements CursorFactory<GeneralPermissions> {
    @Override
    public Cursor<GeneralPermissions> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        return new GeneralPermissionsCursor(tx, cursor, boxStoreForEntities);
    }
}

private static final GeneralPermissions_.GeneralPermissionsIdGetter ID_GETTER = GeneralPermissions_.__ID_GETTER;

private static final int __ID_AllowGame = GeneralPermissions_.AllowGame.id;
private static final int __ID_AllowScreenshot = GeneralPermissions_.AllowScreenshot.id;
private static final int __ID_AllowMobileLoginAssociation = GeneralPermissions_.AllowMobileLoginAssociation.id;
private static final int __ID_GAEnabled = GeneralPermissions_.GAEnabled.id;
private static final int __ID_HomePage = GeneralPermissions_.HomePage.id;
private static final int __ID_ManageDevices = GeneralPermissions_.ManageDevices.id;
private static final int __ID_SessionTimeoutWeb = GeneralPermissions_.SessionTimeoutWeb.id;
private static final int __ID_AllowMobileRemoteNotifications = GeneralPermissions_.AllowMobileRemoteNotifications.id;
private static final int __ID_AllowQRCode = GeneralPermissions_.AllowQRCode.id;
private static final int __ID_sessionTime = GeneralPermissions_.sessionTime.id;


@Override
public long getId(GeneralPermissions entity) {
    return ID_GETTER.getId(entity);
}

/**
 * Puts an object into its box.
 *
 * @return The ID of the object within its box.
 */
@Override
public long put(GeneralPermissions entity) {
    String HomePage = entity.getHomePage();
    int __id1 = HomePage != null ? __ID_HomePage : 0;
    Boolean AllowMobileLoginAssociation = entity.getAllowMobileLoginAssociation();
    // AllowMobileLoginAssociation is a nullable Boolean. Null gives id 0, so the flag is left
    // unset, while TRUE is written with its id and value 1, and FALSE with its id and value 0.
    int __id7 = AllowMobileLoginAssociation != null ? __ID_AllowMobileLoginAssociation : 0;

    // The key is 0 and only PUT_FLAG_FIRST is set, because the completing call below supplies the
    // id. Booleans are written as 1 or 0, and the __id7 != 0 test runs first so that a null
    // Boolean is never unboxed.
    collect313311(cursor, 0, PUT_FLAG_FIRST, __id1, HomePage, 0, null, 0, null, 0, null, __ID_SessionTimeoutWeb, entity.getSessionTimeoutWeb(), __ID_sessionTime, entity.getSessionTime(), __ID_AllowGame, entity.getAllowGame() ? 1 : 0, __ID_AllowScreenshot, entity.getAllowScreenshot() ? 1 : 0, __id7, __id7 != 0 && AllowMobileLoginAssociation ? 1 : 0, __ID_GAEnabled, entity.getGAEnabled() ? 1 : 0, 0, 0, 0, 0);
    // collect004000 takes four long slots; three are used and the fourth is passed as 0.
    // PUT_FLAG_COMPLETE ends the put, and the call returns the stored id.
    long __id3 = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_ManageDevices, entity.getManageDevices() ? 1 : 0, __ID_AllowMobileRemoteNotifications, entity.getAllowMobileRemoteNotifications() ? 1 : 0, __ID_AllowQRCode, entity.getAllowQRCode() ? 1 : 0, 0, 0);
    entity.setId(__id3);

    return __id3;
}

public GeneralPermissionsCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, GeneralPermissions_.__INSTANCE, boxStore);
}

}
