/*
 * Writes Observation entities into ObjectBox by splitting each object's fields across several
 * native collect calls, skipping null values. put first stores a pending observeePerson target, so
 * its id exists before it is written as a column. It then encodes strings, converted enums and
 * lists, numbers and booleans in four calls, the last of which returns the stored id. After
 * setting that id, it binds the entity to the store and flushes the competencies, notes and
 * history to-many lists, which need the parent id. Converter instances are per cursor and reused
 * across puts.
 */
package com.zalnovik.learning.models.observationChecklist;

import com.zalnovik.learning.converters.RatingConverter;
import com.zalnovik.learning.converters.SignaturePreferenceConverter;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusConverterForObservation;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusForObservation;
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class ObservationCursor extends Cursor<Observation> {
    /**
     * These converters map the enum, list and status types to the String or Integer values the
     * columns store. They are only invoked for non-null values.
     */
    private final RatingOptionConverter ratingOptionConverter = new RatingOptionConverter();
    private final RatingDisplayTypeConverter ratingDisplayTypeConverter = new RatingDisplayTypeConverter();
    private final RatingConverter ratingsConverter = new RatingConverter();
    private final SignaturePreferenceConverter signaturePreferenceConverter = new SignaturePreferenceConverter();
    private final ObservationAction.ObservationActionListConverter observationActionsConverter = new ObservationAction.ObservationActionListConverter();
    private final CompetencyValidationSyncStatusConverter competencyValidationSyncStatusConverter = new CompetencyValidationSyncStatusConverter();
    private final NoteSyncStatusConverter noteSyncStatusConverter = new NoteSyncStatusConverter();
    private final AttachmentSyncStatusConverterForObservation attachmentSyncStatusConverter = new AttachmentSyncStatusConverterForObservation();

    @Internal
    public static final class Factory implements CursorFactory<Observation> {
        @Override
        public Cursor<Observation> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObservationCursor(tx, cursor, boxStore);
        }
    }

    /**
     * This reads the id for getId and avoids going through the entity info on each call.
     */
    private static final Observation_.ObservationIdGetter ID_GETTER = Observation_.__ID_GETTER;

    /**
     * Property schema ids are copied once into static ints so put can pass them to collect without
     * field lookups. An id slot of 0 means the paired value is skipped.
     */
    private static final int __ID_title = Observation_.title.id;
    private static final int __ID_description = Observation_.description.id;
    private static final int __ID_dueDate = Observation_.dueDate.id;
    private static final int __ID_dueDateFormatted = Observation_.dueDateFormatted.id;
    private static final int __ID_observationId = Observation_.observationId.id;
    private static final int __ID_modelId = Observation_.modelId.id;
    private static final int __ID_percentComplete = Observation_.percentComplete.id;
    private static final int __ID_ratingOption = Observation_.ratingOption.id;
    private static final int __ID_ratingDisplayType = Observation_.ratingDisplayType.id;
    private static final int __ID_ratings = Observation_.ratings.id;
    private static final int __ID_signaturePreference = Observation_.signaturePreference.id;
    private static final int __ID_eSignature = Observation_.eSignature.id;
    private static final int __ID_isChecklistSigned = Observation_.isChecklistSigned.id;
    private static final int __ID_observationActions = Observation_.observationActions.id;
    private static final int __ID_showRating = Observation_.showRating.id;
    private static final int __ID_status = Observation_.status.id;
    private static final int __ID_statusId = Observation_.statusId.id;
    private static final int __ID_competencyValidationSyncStatus = Observation_.competencyValidationSyncStatus.id;
    private static final int __ID_noteSyncStatus = Observation_.noteSyncStatus.id;
    private static final int __ID_attachmentSyncStatus = Observation_.attachmentSyncStatus.id;
    private static final int __ID_isManagerApprovalRequired = Observation_.isManagerApprovalRequired.id;
    private static final int __ID_isApprovalSubmittedInOffline = Observation_.isApprovalSubmittedInOffline.id;
    private static final int __ID_managerId = Observation_.managerId.id;
    private static final int __ID_observeePersonId = Observation_.observeePersonId.id;

    @Override
    public long getId(Observation entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Observation entity) {
        ToOne<ObserveePerson> observeePerson = entity.observeePerson;
        // The relation target is stored before the owner so that getTargetId below returns a real
        // id, not 0, for a newly created ObserveePerson. The target cursor is closed even if that
        // put fails.
        if (observeePerson != null && observeePerson.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(ObserveePerson.class);
            try {
                observeePerson.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String title = entity.getTitle();
        // Each nullable value gets its schema id only when present. A null title yields 0, so the
        // collect call writes nothing for it, rather than an empty value.
        int __id = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id2 = description != null ? __ID_description : 0;
        String dueDate = entity.getDueDate();
        int __id3 = dueDate != null ? __ID_dueDate : 0;
        String dueDateFormatted = entity.getDueDateFormatted();
        // This is the opening collect: id argument 0 and flag 1. The middle calls pass flag 0 and
        // the closing collect004000 passes 2 and returns the id. Any added call has to sit between
        // the first and last to keep this sequence.
        collect400000(this.cursor, 0, 1, __id, title, __id2, description, __id3, dueDate, dueDateFormatted != null ? __ID_dueDateFormatted : 0, dueDateFormatted);
        List<Observation.Rating> ratings = entity.getRatings();
        int __id4 = ratings != null ? __ID_ratings : 0;
        SignaturePreference signaturePreference = entity.getSignaturePreference();
        int __id5 = signaturePreference != null ? __ID_signaturePreference : 0;
        String eSignature = entity.getESignature();
        int __id6 = eSignature != null ? __ID_eSignature : 0;
        List<ObservationAction> observationActions = entity.getObservationActions();
        int __id7 = observationActions != null ? __ID_observationActions : 0;
        // A list or preference is converted to its stored String only when its slot id is
        // non-zero. For example, ratings == null gives the pair (0, null), so the converter never
        // sees null.
        collect400000(this.cursor, 0, 0, __id4, __id4 != 0 ? this.ratingsConverter.convertToDatabaseValue(ratings) : null, __id5, __id5 != 0 ? this.signaturePreferenceConverter.convertToDatabaseValue(signaturePreference) : null, __id6, eSignature, __id7, __id7 != 0 ? this.observationActionsConverter.convertToDatabaseValue(observationActions) : null);
        String status = entity.getStatus();
        int __id8 = status != null ? __ID_status : 0;
        Long managerId = entity.getManagerId();
        RatingOption ratingOption = entity.getRatingOption();
        // Unused string and float/double slots are padded with id 0. managerId is a nullable Long,
        // so a null yields the pair (0, 0L) and no value. The observeePerson target id,
        // observationId, modelId and percentComplete are always written.
        collect313311(this.cursor, 0, 0, __id8, status, 0, null, 0, null, 0, null, managerId != null ? __ID_managerId : 0, managerId != null ? managerId.longValue() : 0L, __ID_observeePersonId, entity.observeePerson.getTargetId(), __ID_observationId, entity.getObservationId(), __ID_modelId, entity.getModelId(), __ID_percentComplete, entity.getPercentComplete(), ratingOption != null ? __ID_ratingOption : 0, ratingOption != null ? ratingOptionConverter.convertToDatabaseValue(ratingOption).intValue() : 0, 0, 0.0F, 0, 0.0);
        RatingDisplayType ratingDisplayType = entity.getRatingDisplayType();
        int __id9 = ratingDisplayType != null ? __ID_ratingDisplayType : 0;
        CompetencyValidationSyncStatus competencyValidationSyncStatus = entity.getCompetencyValidationSyncStatus();
        int __id10 = competencyValidationSyncStatus != null ? __ID_competencyValidationSyncStatus : 0;
        NoteSyncStatus noteSyncStatus = entity.getNoteSyncStatus();
        int __id11 = noteSyncStatus != null ? __ID_noteSyncStatus : 0;
        AttachmentSyncStatusForObservation attachmentSyncStatus = entity.getAttachmentSyncStatus();
        // The remaining enum-like fields are converted to Integer and unboxed only when non-null;
        // absent ones pass id 0 and value 0. isChecklistSigned is stored as 1 or 0.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id9, __id9 != 0 ? this.ratingDisplayTypeConverter.convertToDatabaseValue(ratingDisplayType).intValue() : 0L, __ID_statusId, entity.getStatusId(), __id10, __id10 != 0 ? this.competencyValidationSyncStatusConverter.convertToDatabaseValue(competencyValidationSyncStatus).intValue() : 0L, __id11, __id11 != 0 ? this.noteSyncStatusConverter.convertToDatabaseValue(noteSyncStatus).intValue() : 0, attachmentSyncStatus != null ? __ID_attachmentSyncStatus : 0, attachmentSyncStatus != null ? this.attachmentSyncStatusConverter.convertToDatabaseValue(attachmentSyncStatus).intValue() : 0, __ID_isChecklistSigned, entity.isChecklistSigned() ? 1 : 0, 0, 0.0F, 0, 0.0);
        // This closing call carries the entity's current id; an id of 0 gets a new id from the
        // store. The three booleans are encoded as 1 or 0. The returned value is the id the row
        // was stored under.
        long __id12 = collect004000(this.cursor, entity.getId(), 2, __ID_showRating, entity.getShowRating() ? 1 : 0, __ID_isManagerApprovalRequired, entity.isManagerApprovalRequired() ? 1 : 0, __ID_isApprovalSubmittedInOffline, entity.isApprovalSubmittedInOffline() ? 1 : 0, 0, 0L);
        // The id is written back so later puts update this row instead of inserting a new one, and
        // so the to-many lists below can reference it.
        entity.setId(__id12);
        attachEntity(entity);
        // The to-many lists are applied only after the id is known, because their rows point back
        // at this observation's id.
        checkApplyToManyToDb(entity.competencies, Competency.class);
        checkApplyToManyToDb(entity.observationNote, ObservationNote.class);
        checkApplyToManyToDb(entity.observationHistory, ObservationHistoryItemDetails.class);
        return __id12;
    }

    /**
     * Called only through Factory. It binds this cursor to Observation_ so the property ids above
     * match the schema.
     */
    public ObservationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Observation_.__INSTANCE, boxStore);
    }

    /**
     * This gives the entity the store it came from, which its relation fields use to resolve
     * targets lazily.
     */
    private void attachEntity(Observation entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }
}
