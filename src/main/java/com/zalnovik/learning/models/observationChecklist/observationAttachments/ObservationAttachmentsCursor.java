/*
 * Writes ObservationAttachments objects into the store. The entity has five string properties,
 * more than the three string slots of one collect313311 call. So put spreads the object over three
 * calls on the same native cursor: four strings first, then the compound key with the long and
 * status values, then the dates, the delete status and three booleans. Only the first call is
 * flagged first. Only the last is flagged complete and carries the entity id, and put stores that
 * call's result back on the entity. Factory lets ObservationAttachments_ create this cursor.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * ObjectBox Cursor implementation for "ObservationAttachments".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class ObservationAttachmentsCursor extends Cursor<ObservationAttachments> {
    private final static ObservationAttachments_.ObservationAttachmentsIdGetter ID_GETTER = ObservationAttachments_.__ID_GETTER;

    private final static int __ID_fileName = ObservationAttachments_.fileName.id;
    private final static int __ID_ownerName = ObservationAttachments_.ownerName.id;
    private final static int __ID_addedByUserId = ObservationAttachments_.addedByUserId.id;
    private final static int __ID_allowDelete = ObservationAttachments_.allowDelete.id;
    private final static int __ID_attachmentUrl = ObservationAttachments_.attachmentUrl.id;
    private final static int __ID_attachmentPath = ObservationAttachments_.attachmentPath.id;
    private final static int __ID_attachmentId = ObservationAttachments_.attachmentId.id;
    private final static int __ID_dateUploaded = ObservationAttachments_.dateUploaded.id;
    private final static int __ID_dateDownloaded = ObservationAttachments_.dateDownloaded.id;
    private final static int __ID_fileSize = ObservationAttachments_.fileSize.id;
    private final static int __ID_attachmentSyncStatus = ObservationAttachments_.attachmentSyncStatus.id;
    private final static int __ID_attachmentSaveStatus = ObservationAttachments_.attachmentSaveStatus.id;
    private final static int __ID_attachmentDownloadStatus = ObservationAttachments_.attachmentDownloadStatus.id;
    private final static int __ID_attachmentDeleteStatus = ObservationAttachments_.attachmentDeleteStatus.id;
    private final static int __ID_userIdObservationIdPortalCompoundKey = ObservationAttachments_.userIdObservationIdPortalCompoundKey.id;
    private final static int __ID_addedByAdmin = ObservationAttachments_.addedByAdmin.id;
    private final static int __ID_isUploadedInOnline = ObservationAttachments_.isUploadedInOnline.id;

    /**
     * Each cursor holds its own converter instances. put calls them only for non-null statuses, so
     * they never receive null from this class.
     */
    private final ObservationAttachmentSyncStatusConverter attachmentSyncStatusConverter = new ObservationAttachmentSyncStatusConverter();
    private final AttachmentSaveStatusConverted attachmentSaveStatusConverter = new AttachmentSaveStatusConverted();
    private final ObservationAttachmentDownloadStatusConverter attachmentDownloadStatusConverter = new ObservationAttachmentDownloadStatusConverter();
    private final ObservationAttachmentDeleteStatusConverter attachmentDeleteStatusConverter = new ObservationAttachmentDeleteStatusConverter();

    @Override
    public long getId(ObservationAttachments entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public long put(ObservationAttachments entity) {
        String fileName = entity.getFileName();
        // A null string gets id 0, so its slot is skipped and the property is left unset.
        int __id1 = fileName != null ? __ID_fileName : 0;
        String ownerName = entity.getOwnerName();
        int __id2 = ownerName != null ? __ID_ownerName : 0;
        String attachmentUrl = entity.getAttachmentUrl();
        int __id7 = attachmentUrl != null ? __ID_attachmentUrl : 0;
        String attachmentPath = entity.getAttachmentPath();
        int __id8 = attachmentPath != null ? __ID_attachmentPath : 0;

        // Opens the object: this call passes key 0 and only PUT_FLAG_FIRST, because the object is
        // not finished until the last call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, fileName, __id2, ownerName, __id7, attachmentUrl, __id8, attachmentPath);

        String userIdObservationIdPortalCompoundKey = entity.getUserIdObservationIdPortalCompoundKey();
        int __id9 = userIdObservationIdPortalCompoundKey != null ? __ID_userIdObservationIdPortalCompoundKey : 0;
        Long addedByUserId = entity.getAddedByUserId();
        int __id3 = addedByUserId != null ? __ID_addedByUserId : 0;
        Long attachmentId = entity.getAttachmentId();
        int __id10 = attachmentId != null ? __ID_attachmentId : 0;
        Long fileSize = entity.getFileSize();
        int __id11 = fileSize != null ? __ID_fileSize : 0;
        AttachmentSyncStatus attachmentSyncStatus = entity.getAttachmentSyncStatus();
        int __id14 = attachmentSyncStatus != null ? __ID_attachmentSyncStatus : 0;
        AttachmentSaveStatus attachmentSaveStatus = entity.getAttachmentSaveStatus();
        int __id15 = attachmentSaveStatus != null ? __ID_attachmentSaveStatus : 0;
        AttachmentDownloadStatus attachmentDownloadStatus = entity.getAttachmentDownloadStatus();
        int __id16 = attachmentDownloadStatus != null ? __ID_attachmentDownloadStatus : 0;

        // A middle call with no flags and key 0 continues the same object. Its one used string
        // slot holds the compound key. The Long values fill the three long slots, and the
        // converted sync, save and download statuses fill the int slots. The conditionals guard
        // both unboxing and conversion, so a null Long or status sends (0, 0) instead of throwing.
        // Example: fileSize null and attachmentId 42 send (0, 0) for the size and (attachmentId's
        // id, 42).
        collect313311(this.cursor, 0, 0,
        	    __id9, userIdObservationIdPortalCompoundKey, 0, null, 0, null, 0, null,
        	    __id3, __id3 != 0 ? addedByUserId : 0,
        	    __id10, __id10 != 0 ? attachmentId : 0,
        	    __id11, __id11 != 0 ? fileSize : 0,
        	    __id14, __id14 != 0 ? attachmentSyncStatusConverter.convertToDatabaseValue(attachmentSyncStatus) : 0,
        	    __id15, __id15 != 0 ? attachmentSaveStatusConverter.convertToDatabaseValue(attachmentSaveStatus) : 0,
        	    __id16, __id16 != 0 ? attachmentDownloadStatusConverter.convertToDatabaseValue(attachmentDownloadStatus) : 0,
        	    0, 0, 0, 0);

        // Dates are stored as epoch milliseconds from getTime, which the guard calls only for
        // non-null dates.
        Date dateUploaded = entity.getDateUploaded();
        int __id12 = dateUploaded != null ? __ID_dateUploaded : 0;
        Date dateDownloaded = entity.getDateDownloaded();
        int __id13 = dateDownloaded != null ? __ID_dateDownloaded : 0;
        AttachmentDeleteStatus attachmentDeleteStatus = entity.getAttachmentDeleteStatus();
        int __id17 = attachmentDeleteStatus != null ? __ID_attachmentDeleteStatus : 0;

        // The last call passes PUT_FLAG_COMPLETE and the entity id, ending the object and
        // returning its stored id; an id of 0 requests a new one. The delete status takes the
        // third long slot. The three booleans are always written, as 1 or 0, in the int slots. The
        // three calls must stay in this order on this cursor.
        long id = collect313311(this.cursor, entity.getId(),
        	    PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
        	    __id12, __id12 != 0 ? dateUploaded.getTime() : 0,
        	    __id13, __id13 != 0 ? dateDownloaded.getTime() : 0,
        	    __id17, __id17 != 0 ? attachmentDeleteStatusConverter.convertToDatabaseValue(attachmentDeleteStatus) : 0,
        	    __ID_allowDelete, entity.getAllowDelete() ? 1 : 0,
        	    __ID_addedByAdmin, entity.getAddedByAdmin() ? 1 : 0,
        	    __ID_isUploadedInOnline, entity.isUploadedInOnline() ? 1 : 0,
        	    0, 0, 0, 0);
        // Writing the id back makes a later put of the same object update it rather than insert it
        // again.
        entity.setId(id);
        return id;
    }

    public ObservationAttachmentsCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        super(tx, cursorHandle, ObservationAttachments_.__INSTANCE, boxStoreForEntities);
    }

    @Internal
    public static final class Factory implements CursorFactory<ObservationAttachments> {
        @Override
        public Cursor<ObservationAttachments> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ObservationAttachmentsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
