/*
 * Writes LmsPermissions objects into an ObjectBox store. The store gets cursors through the nested
 * Factory and reads an object's id through ID_GETTER. put spreads the id and fourteen properties
 * across three native collect calls inside the cursor's transaction. The property ids cached in
 * the static fields come from LmsPermissions_ and must agree with the ids MyObjectBox registers
 * for LmsPermissions, such as 2 for Enabled and 11 for ILTRoles; if they differed, values would
 * land in the wrong columns.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox Cursor implementation for "LmsPermissions".
 */
public final class LmsPermissionsCursor extends Cursor<LmsPermissions> {

    /**
     * Gives the store a new LmsPermissionsCursor for each transaction and native cursor handle it
     * asks for, so each cursor stays tied to the transaction it was made for.
     */
    @Internal
    public static final class Factory implements CursorFactory<LmsPermissions> {
        @Override
        public Cursor<LmsPermissions> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LmsPermissionsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final LmsPermissions_.LmsPermissionsIdGetter ID_GETTER = LmsPermissions_.__ID_GETTER;

    /**
     * One converter per cursor turns the ILTRoles list into the single string column; put calls it
     * only when the list is non-null.
     */
    private final StringListConverter ILTRolesConverter = new StringListConverter();

    /**
     * Column ids are looked up once from LmsPermissions_; put pairs each one with its value so the
     * native side knows which column a value fills.
     */
    private static final int __ID_Enabled = LmsPermissions_.Enabled.id;
    private static final int __ID_Transcript = LmsPermissions_.Transcript.id;
    private static final int __ID_VideoUpload = LmsPermissions_.VideoUpload.id;
    private static final int __ID_ApproveTraining = LmsPermissions_.ApproveTraining.id;
    private static final int __ID_DeferTraining = LmsPermissions_.DeferTraining.id;
    private static final int __ID_DisclaimerText = LmsPermissions_.DisclaimerText.id;
    private static final int __ID_ContentSettingType = LmsPermissions_.ContentSettingType.id;
    private static final int __ID_Search = LmsPermissions_.Search.id;
    private static final int __ID_UserGeneratedContent = LmsPermissions_.UserGeneratedContent.id;
    private static final int __ID_EnableVideoAutoComplete = LmsPermissions_.EnableVideoAutoComplete.id;
    private static final int __ID_HideVideoMarkCompleteTranscript = LmsPermissions_.HideVideoMarkCompleteTranscript.id;
    private static final int __ID_EnhancedScormToc = LmsPermissions_.EnhancedScormToc.id;
    private static final int __ID_ScormPlayerControls = LmsPermissions_.ScormPlayerControls.id;
    private static final int __ID_ILTRoles = LmsPermissions_.ILTRoles.id;

    public LmsPermissionsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LmsPermissions_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LmsPermissions entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(LmsPermissions entity) {
        // A property id of 0 leaves a slot unused, so null strings are not written.
        String DisclaimerText = entity.getDisclaimerText();
        int __id6 = DisclaimerText != null ? __ID_DisclaimerText : 0;
        String ContentSettingType = entity.getContentSettingType();
        int __id7 = ContentSettingType != null ? __ID_ContentSettingType : 0;
        // ILTRoles gets its column id the same way as the two plain strings, so a null list is
        // skipped rather than converted.
        List<String> ILTRoles = entity.getILTRoles();
        int __id14 = ILTRoles != null ? __ID_ILTRoles : 0;

        // The first call opens the put. Its slots hold three strings, one byte-array slot left
        // empty as (0, null), booleans as 0 or 1 in three long and three int slots, and empty
        // float and double slots. The key argument only counts on the completing call, so 0 is
        // passed here.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id6, DisclaimerText, __id7, ContentSettingType,
                __id14, __id14 != 0 ? ILTRolesConverter.convertToDatabaseValue(ILTRoles) : null,
                0, null,
                __ID_Enabled, entity.getEnabled() ? 1 : 0,
                __ID_Transcript, entity.getTranscript() ? 1 : 0,
                __ID_VideoUpload, entity.getVideoUpload() ? 1 : 0,
                __ID_ApproveTraining, entity.getApproveTraining() ? 1 : 0,
                __ID_DeferTraining, entity.getDeferTraining() ? 1 : 0,
                __ID_Search, entity.getSearch() ? 1 : 0,
                0, 0, 0, 0);

        // A middle call with flags 0 adds four more booleans in long slots; the work is split
        // because each collect call carries a fixed number of slots, and fourteen properties do
        // not fit in one.
        collect004000(cursor, 0, 0,
                __ID_UserGeneratedContent, entity.getUserGeneratedContent() ? 1 : 0,
                __ID_EnableVideoAutoComplete, entity.getEnableVideoAutoComplete() ? 1 : 0,
                __ID_HideVideoMarkCompleteTranscript, entity.getHideVideoMarkCompleteTranscript() ? 1 : 0,
                __ID_EnhancedScormToc, entity.getEnhancedScormToc() ? 1 : 0);

        // The completing call carries the object's current id and returns the id the row is stored
        // under. With id 0 the store picks a new one. The model marks this id as self-assignable,
        // so a non-zero id is kept. The three spare long pairs are zeros.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_ScormPlayerControls, entity.getScormPlayerControls() ? 1 : 0,
                0, 0, 0, 0, 0, 0);

        // Writing the id back makes a later put of the same object update its row instead of
        // adding a second one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
