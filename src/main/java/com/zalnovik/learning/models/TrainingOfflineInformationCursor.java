/*
 * Writes TrainingOfflineInformation objects into ObjectBox, together with their SmartCardModel
 * relation. put first stores a relation target that still needs saving, through a separate
 * SmartCardModel cursor, so that the target's id is known. It then collects nine string values and
 * passes them with the converted training type, the numbers and the flags over three calls on the
 * same native cursor. The two JSON values come from the Gson converters in the entity class. The
 * first of these calls uses PUT_FLAG_FIRST and the last uses PUT_FLAG_COMPLETE. Afterwards put
 * writes the assigned id back and attaches the store to the entity.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel_;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox Cursor implementation for "TrainingOfflineInformation". Do not create instances of this directly; use
 * {@link TrainingOfflineInformation_#__CURSOR_FACTORY}.
 */
public final class TrainingOfflineInformationCursor extends Cursor<TrainingOfflineInformation> {

    @Internal
    public static final class Factory implements CursorFactory<TrainingOfflineInformation> {
        @Override
        public Cursor<TrainingOfflineInformation> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TrainingOfflineInformationCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final TrainingOfflineInformation_.TrainingOfflineInformationIdGetter ID_GETTER = TrainingOfflineInformation_.__ID_GETTER;

    /**
     * The converters are kept per cursor instance, and put calls each one only for a non-null
     * value.
     */
    private final TrainingType.TrainingTypeConverter typeConverter = new TrainingType.TrainingTypeConverter();
    private final TrainingOfflineInformation.CurriculumEventMetaDataConverter curriculumEventMetaDataConverter = new TrainingOfflineInformation.CurriculumEventMetaDataConverter();
    private final TrainingOfflineInformation.TrainingActionConverter downloadActionConverter = new TrainingOfflineInformation.TrainingActionConverter();

    /**
     * These ids are read from TrainingOfflineInformation_ when the class loads. For example,
     * __ID_key is 2 and __ID_smartCardModelId is 16, which is the second number of each Property
     * there.
     */
    private static final int __ID_key = TrainingOfflineInformation_.key.id;
    private static final int __ID_smartCardKey = TrainingOfflineInformation_.smartCardKey.id;
    private static final int __ID_loId = TrainingOfflineInformation_.loId.id;
    private static final int __ID_type = TrainingOfflineInformation_.type.id;
    private static final int __ID_portalString = TrainingOfflineInformation_.portalString.id;
    private static final int __ID_userId = TrainingOfflineInformation_.userId.id;
    private static final int __ID_isMarkedForDeletion = TrainingOfflineInformation_.isMarkedForDeletion.id;
    private static final int __ID_downloadedFilePath = TrainingOfflineInformation_.downloadedFilePath.id;
    private static final int __ID_downloadErrorReason = TrainingOfflineInformation_.downloadErrorReason.id;
    private static final int __ID_downloadStatusId = TrainingOfflineInformation_.downloadStatusId.id;
    private static final int __ID_downloadUrl = TrainingOfflineInformation_.downloadUrl.id;
    private static final int __ID_curriculumEventMetaData = TrainingOfflineInformation_.curriculumEventMetaData.id;
    private static final int __ID_downloadAction = TrainingOfflineInformation_.downloadAction.id;
    private static final int __ID_isPendingForAutoComplete = TrainingOfflineInformation_.isPendingForAutoComplete.id;
    private static final int __ID_smartCardModelId = TrainingOfflineInformation_.smartCardModelId.id;

    public TrainingOfflineInformationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrainingOfflineInformation_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrainingOfflineInformation entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box. A property id of 0 leaves a slot unused, so null values are not
     * written; the first call opens the object and the last one completes it with its id.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TrainingOfflineInformation entity) {
        ToOne<SmartCardModel> smartCardModel = entity.smartCardModel;
        // The target is stored first only when the relation reports that it needs it, for instance
        // when a target without an id was newly set. Otherwise the target id already held by the
        // ToOne is used unchanged.
        if (smartCardModel != null && smartCardModel.internalRequiresPutTarget()) {
            Cursor<SmartCardModel> targetCursor = getRelationTargetCursor(SmartCardModel.class);
            try {
                smartCardModel.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally frees the target cursor even when storing the target throws.
                // In that case the exception also ends this put before any property of the
                // training is written.
                targetCursor.close();
            }
        }
        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;
        String smartCardKey = entity.getSmartCardKey();
        int __id2 = smartCardKey != null ? __ID_smartCardKey : 0;
        String loId = entity.getLoId();
        int __id3 = loId != null ? __ID_loId : 0;
        TrainingType type = entity.getType();
        int __id4 = type != null ? __ID_type : 0;
        String portalString = entity.getPortalString();
        int __id5 = portalString != null ? __ID_portalString : 0;
        String downloadedFilePath = entity.getDownloadedFilePath();
        int __id8 = downloadedFilePath != null ? __ID_downloadedFilePath : 0;
        String downloadErrorReason = entity.getDownloadErrorReason();
        int __id9 = downloadErrorReason != null ? __ID_downloadErrorReason : 0;
        String downloadUrl = entity.getDownloadUrl();
        int __id11 = downloadUrl != null ? __ID_downloadUrl : 0;
        CurriculumEventMetaData curriculumEventMetaData = entity.getCurriculumEventMetaData();
        int __id12 = curriculumEventMetaData != null ? __ID_curriculumEventMetaData : 0;
        TrainingAction downloadAction = entity.getDownloadAction();
        int __id13 = downloadAction != null ? __ID_downloadAction : 0;

        // This call carries four strings and opens the object. The next call, with flags 0, adds
        // four more strings and neither opens nor completes the object, so the three calls must
        // stay in this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, key, __id2, smartCardKey, __id3, loId, __id5, portalString);
        collect400000(cursor, 0, 0,
                __id8, downloadedFilePath, __id9, downloadErrorReason, __id11, downloadUrl, __id12, __id12 != 0 ? curriculumEventMetaDataConverter.convertToDatabaseValue(curriculumEventMetaData) : null);
        // The last call holds downloadAction as its only string. Its long slots take the converted
        // type, userId and the relation's target id. Its int slots take the deletion flag,
        // downloadStatusId and the auto-complete flag. The booleans are written as 1 or 0 and
        // always written. If the target was stored above, getTargetId already returns its new id.
        long __assignedId = collect313311(cursor, entity.getObjectboxID(), PUT_FLAG_COMPLETE,
                __id13, __id13 != 0 ? downloadActionConverter.convertToDatabaseValue(downloadAction) : null, 0, null, 0, null, 0, null, __id4, __id4 != 0 ? typeConverter.convertToDatabaseValue(type) : 0, __ID_userId, entity.getUserId(), __ID_smartCardModelId, entity.smartCardModel.getTargetId(), __ID_isMarkedForDeletion, entity.isMarkedForDeletion() ? 1 : 0, __ID_downloadStatusId, entity.getDownloadStatusId(), __ID_isPendingForAutoComplete, entity.isPendingForAutoComplete() ? 1 : 0, 0, 0, 0, 0);

        // The id is written back so that the next put updates this row instead of inserting
        // another.
        entity.setObjectboxID(__assignedId);
        // The store is attached only after a successful put, so the entity holds a store only once
        // it has been written through a cursor.
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Puts the store this cursor was opened with into the entity's transient __boxStore field, so
     * the entity's ToOne relation can reach SmartCardModel objects later.
     */
    private void attachEntity(TrainingOfflineInformation entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
