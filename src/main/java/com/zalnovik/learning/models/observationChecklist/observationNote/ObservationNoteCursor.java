/*
 * Writes ObservationNote entities into an ObjectBox store inside an open transaction. The Factory
 * creates one cursor per transaction. put first saves the related Observation when the ToOne link
 * asks for it, then streams the note's fields to native code in four collect calls: the first is
 * flagged PUT_FLAG_FIRST, and the last is flagged PUT_FLAG_COMPLETE and returns the stored id.
 * Null values are skipped by sending property id 0. Lists, author and status fields go through
 * converters held by the cursor, and dates and booleans become longs and 0/1 values. After the
 * write, the id and the store reference are set back on the entity.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote;

import com.zalnovik.learning.models.observationChecklist.Observation;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDownloadStatus;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentDownloadStatusConverter;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentSyncStatusConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * ObjectBox generated Cursor implementation.
 * Check out {@link ObservationNote_} to see the symbols of the individual properties.
 */
public final class ObservationNoteCursor extends Cursor<ObservationNote> {

    /**
     * The shared getter from ObservationNote_, used by getId so that both classes read the key the
     * same way.
     */
    private static final ObservationNote_.ObservationNoteIdGetter ID_GETTER = ObservationNote_.__ID_GETTER;

    /**
     * Property ids are copied once from ObservationNote_ so put can pass plain ints. A slot sent
     * with id 0 instead of one of these is not written.
     */
    private final static int __ID_noteId = ObservationNote_.noteId.id;
    private final static int __ID_noteIdLong = ObservationNote_.noteIdLong.id;
    private final static int __ID_isVisible = ObservationNote_.isVisible.id;
    private final static int __ID_isVisibleByEmployee = ObservationNote_.isVisibleByEmployee.id;
    private final static int __ID_linkedCompetencies = ObservationNote_.linkedCompetencies.id;
    private final static int __ID_author = ObservationNote_.author.id;
    private final static int __ID_date = ObservationNote_.date.id;
    private final static int __ID_noteSaveStatus = ObservationNote_.noteSaveStatus.id;
    private final static int __ID_actions = ObservationNote_.actions.id;
    private final static int __ID_text = ObservationNote_.text.id;
    private final static int __ID_fileName = ObservationNote_.fileName.id;
    private final static int __ID_attachmentUrl = ObservationNote_.attachmentUrl.id;
    private final static int __ID_attachmentPath = ObservationNote_.attachmentPath.id;
    private final static int __ID_attachmentId = ObservationNote_.attachmentId.id;
    private final static int __ID_dateUploaded = ObservationNote_.dateUploaded.id;
    private final static int __ID_dateDownloaded = ObservationNote_.dateDownloaded.id;
    private final static int __ID_attachmentSyncStatus = ObservationNote_.attachmentSyncStatus.id;
    private final static int __ID_attachmentDownloadStatus = ObservationNote_.attachmentDownloadStatus.id;
    private final static int __ID_userIdObservationIdPortalCompoundKey = ObservationNote_.userIdObservationIdPortalCompoundKey.id;
    private final static int __ID_isUploadedInOnline = ObservationNote_.isUploadedInOnline.id;
    private final static int __ID_isMOVFormatAndNotTranscoded = ObservationNote_.isMOVFormatAndNotTranscoded.id;
    private final static int __ID_observationId = ObservationNote_.observationId.id;

    /**
     * Created once per cursor and reused by every put made through it.
     */
    private final LinkedCompetenciesConverter linkedCompetenciesConverter = new LinkedCompetenciesConverter();
    private final ObservationNote.AuthorDetail.AuthorDetailConverter authorConverter = new ObservationNote.AuthorDetail.AuthorDetailConverter();
    private final NoteSaveStatus.PendingSyncStatusConverter noteSaveStatusConverter = new NoteSaveStatus.PendingSyncStatusConverter();
    private final ObservationNotesAction.ObservationNotesActionListConverter actionsConverter = new ObservationNotesAction.ObservationNotesActionListConverter();
    private final ObservationAttachmentSyncStatusConverter attachmentSyncStatusConverter = new ObservationAttachmentSyncStatusConverter();
    private final ObservationAttachmentDownloadStatusConverter attachmentDownloadStatusConverter = new ObservationAttachmentDownloadStatusConverter();

    @Internal
    public static final class Factory implements CursorFactory<ObservationNote> {
        @Override
        public Cursor<ObservationNote> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            // boxStoreForEntities is kept by the base cursor, and attachEntity later stores it on
            // each written entity.
            return new ObservationNoteCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Override
    public long getId(ObservationNote entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Put an entity into the box.
     * <p>
     * Note that an entity with an ID of 0 or null (if it has a wrapped ID property)
     * will be assigned a newly provided ID.
     *
     * @return The ID of the entity
     */
    @Override
    public long put(ObservationNote entity) {
        // The related Observation must have its own id before getTargetId is read in the third
        // collect call, so when the ToOne reports that its target needs saving, the target is put
        // first through a cursor on the Observation box. The finally block closes that cursor even
        // if the put throws.
        ToOne<Observation> observation = entity.observation;
        if (observation != null && observation.internalRequiresPutTarget()) {
            Cursor<Observation> targetCursor = getRelationTargetCursor(Observation.class);
            try {
                observation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Each nullable value is paired with its property id or 0. For example, a null date makes
        // __id2 equal 0, so that slot sends id 0 with a null value, and the date column gets no
        // value in this row.
        List<Integer> linkedCompetencies = entity.getLinkedCompetencies();
        int __id15 = linkedCompetencies != null ? __ID_linkedCompetencies : 0;
        ObservationNote.AuthorDetail author = entity.getAuthor();
        int __id1 = author != null ? __ID_author : 0;
        String date = entity.getDate();
        int __id2 = date != null ? __ID_date : 0;
        NoteSaveStatus noteSaveStatus = entity.getNoteSaveStatus();
        int __id14 = noteSaveStatus != null ? __ID_noteSaveStatus : 0;

        // The first batch fills four string slots; PUT_FLAG_FIRST starts a new record. The key
        // argument is 0 here because only the completing call uses it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id15, __id15 != 0 ? linkedCompetenciesConverter.convertToDatabaseValue(linkedCompetencies) : null,
                __id1, __id1 != 0 ? authorConverter.convertToDatabaseValue(author) : null,
                __id2, __id2 != 0 ? date : null,
                __id14, __id14 != 0 ? noteSaveStatusConverter.convertToDatabaseValue(noteSaveStatus) : null);

        List<ObservationNotesAction> actions = entity.getActions();
        int __id3 = actions != null ? __ID_actions : 0;
        String text = entity.getText();
        int __id4 = text != null ? __ID_text : 0;
        String fileName = entity.getFileName();
        int __id5 = fileName != null ? __ID_fileName : 0;
        String attachmentUrl = entity.getAttachmentUrl();
        int __id6 = attachmentUrl != null ? __ID_attachmentUrl : 0;

        // Flag 0 continues the same record with four more string slots. The actions list is first
        // turned into its database form by actionsConverter.
        collect400000(cursor, 0, 0,
                __id3, __id3 != 0 ? actionsConverter.convertToDatabaseValue(actions) : null,
                __id4, __id4 != 0 ? text : null,
                __id5, __id5 != 0 ? fileName : null,
                __id6, __id6 != 0 ? attachmentUrl : null);

        String attachmentPath = entity.getAttachmentPath();
        int __id7 = attachmentPath != null ? __ID_attachmentPath : 0;
        String userIdObservationIdPortalCompoundKey = entity.getUserIdObservationIdPortalCompoundKey();
        int __id17 = userIdObservationIdPortalCompoundKey != null ? __ID_userIdObservationIdPortalCompoundKey : 0;
        Long attachmentId = entity.getAttachmentId();
        int __id9 = attachmentId != null ? __ID_attachmentId : 0;
        AttachmentSyncStatus attachmentSyncStatus = entity.getAttachmentSyncStatus();
        int __id12 = attachmentSyncStatus != null ? __ID_attachmentSyncStatus : 0;
        AttachmentDownloadStatus attachmentDownloadStatus = entity.getAttachmentDownloadStatus();
        int __id13 = attachmentDownloadStatus != null ? __ID_attachmentDownloadStatus : 0;

        // This call's slots are three strings, one byte array, three longs, three ints, one float
        // and one double; unused slots are sent as id 0. noteIdLong and noteId are written with no
        // null check, observationId takes the relation's target id, and the sync and download
        // statuses are converted into the int slots.
        collect313311(cursor, 0, 0,
                __id7, __id7 != 0 ? attachmentPath : null,
                __id17, __id17 != 0 ? userIdObservationIdPortalCompoundKey : null,
                0, null,
                0, null,
                __ID_noteIdLong, entity.getNoteIdLong(),
                __id9, __id9 != 0 ? attachmentId : 0,
                __ID_observationId, entity.observation.getTargetId(),
                __ID_noteId, entity.getNoteId(),
                __id12, __id12 != 0 ? attachmentSyncStatusConverter.convertToDatabaseValue(attachmentSyncStatus) : 0,
                __id13, __id13 != 0 ? attachmentDownloadStatusConverter.convertToDatabaseValue(attachmentDownloadStatus) : 0,
                0, 0,
                0, 0);

        // Dates go into long slots as epoch milliseconds from Date.getTime.
        Date dateUploaded = entity.getDateUploaded();
        int __id10 = dateUploaded != null ? __ID_dateUploaded : 0;
        Date dateDownloaded = entity.getDateDownloaded();
        int __id11 = dateDownloaded != null ? __ID_dateDownloaded : 0;
        // These wrapped Booleans may be null. When isUploadedOnline is null, __id18 is 0, and the
        // short-circuit in the call below never unboxes it, so 0 is sent under id 0 and nothing is
        // written for that property.
        Boolean isUploadedOnline = entity.isUploadedInOnline();
        int __id18 = isUploadedOnline != null ? __ID_isUploadedInOnline : 0;
        Boolean isMOV = entity.isMOVFormatAndNotTranscoded();
        int __id19 = isMOV != null ? __ID_isMOVFormatAndNotTranscoded : 0;

        // The final batch passes the entity's current id with PUT_FLAG_COMPLETE, which finishes
        // the record and returns its key; per the put doc, an id of 0 gets a new one. The float
        // and double slots are unused, and isVisible and isVisibleByEmployee are always written as
        // 1 or 0.
        long __assignedEntityId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                __id10, __id10 != 0 ? dateUploaded.getTime() : 0,
                __id11, __id11 != 0 ? dateDownloaded.getTime() : 0,
                __ID_isVisible, entity.isVisible() ? 1 : 0,
                __ID_isVisibleByEmployee, entity.isVisibleByEmployee() ? 1 : 0,
                __id18, __id18 != 0 && isUploadedOnline ? 1 : 0,
                __id19, __id19 != 0 && isMOV ? 1 : 0,
                0, 0,
                0, 0);

        // Storing the returned key means a later put of the same object passes a non-zero id
        // instead of 0.
        entity.setId(__assignedEntityId);
        attachEntity(entity);
        return __assignedEntityId;
    }

    public ObservationNoteCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passing ObservationNote_.__INSTANCE gives the base cursor the entity's property
        // metadata.
        super(tx, cursor, ObservationNote_.__INSTANCE, boxStore);
    }

    private void attachEntity(ObservationNote entity) {
        // Runs after every put and gives the entity the store that this cursor was created with.
        entity.__boxStore = boxStoreForEntities;
    }
}
