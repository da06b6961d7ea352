/*
 * Writes Training objects into their ObjectBox box. Each cursor holds its own converter instances.
 * These turn type, transcriptStatusId and offlineStatus into longs, and turn the nested
 * TranscriptInfo, SessionTrainingItem and PlaylistTrainingItem into JSON strings through the Gson
 * converters declared in Training. put reads all 23 properties, leaves out the null ones, and
 * spreads the rest over five native collect calls. The last call returns the id, which is written
 * back on the entity.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.OfflineStatusConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox Cursor implementation for "Training". Do not create instances of this directly; use
 * {@link Training_#__CURSOR_FACTORY}.
 */
public final class TrainingCursor extends Cursor<Training> {

    @Internal
    public static final class Factory implements CursorFactory<Training> {
        @Override
        public Cursor<Training> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            // Binds the new cursor to the given transaction and its native cursor handle;
            // ObjectBox asks for one per transaction.
            return new TrainingCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads an entity's id so the box can tell a new object (id 0) from one it already stores.
     */
    private static final Training_.TrainingIdGetter ID_GETTER = Training_.__ID_GETTER;

    private final TrainingType.TrainingTypeConverter typeConverter = new TrainingType.TrainingTypeConverter();
    private final TranscriptInfoStatus.Converter transcriptStatusIdConverter = new TranscriptInfoStatus.Converter();
    private final Training.TranscriptInfoConverter transcriptInfoConverter = new Training.TranscriptInfoConverter();
    private final OfflineStatusConverter offlineStatusConverter = new OfflineStatusConverter();
    private final Training.SessionTrainingItemConverter sessionTrainingItemConverter = new Training.SessionTrainingItemConverter();
    private final Training.PlaylistTrainingItemConverter playlistTrainingItemConverter = new Training.PlaylistTrainingItemConverter();

    /**
     * Model ids of the 23 properties, resolved once when the class loads; each one labels a slot
     * in the collect calls.
     */
    private static final int __ID_loId = Training_.loId.id;
    private static final int __ID_key = Training_.key.id;
    private static final int __ID_type = Training_.type.id;
    private static final int __ID_title = Training_.title.id;
    private static final int __ID_detailUrl = Training_.detailUrl.id;
    private static final int __ID_duration = Training_.duration.id;
    private static final int __ID_isAvailable = Training_.isAvailable.id;
    private static final int __ID_launchInMobile = Training_.launchInMobile.id;
    private static final int __ID_isExternal = Training_.isExternal.id;
    private static final int __ID_currentRegistrationCount = Training_.currentRegistrationCount.id;
    private static final int __ID_transcriptStatusId = Training_.transcriptStatusId.id;
    private static final int __ID_transcriptStatus = Training_.transcriptStatus.id;
    private static final int __ID_transcriptInfo = Training_.transcriptInfo.id;
    private static final int __ID_offlineStatus = Training_.offlineStatus.id;
    private static final int __ID_sessionTrainingItem = Training_.sessionTrainingItem.id;
    private static final int __ID_localizedType = Training_.localizedType.id;
    private static final int __ID_thumbnailURL = Training_.thumbnailURL.id;
    private static final int __ID_playlistTrainingItem = Training_.playlistTrainingItem.id;
    private static final int __ID_dueDate = Training_.dueDate.id;
    private static final int __ID_requestExemptionLabel = Training_.requestExemptionLabel.id;
    private static final int __ID_isActive = Training_.isActive.id;
    private static final int __ID_startDateString = Training_.startDateString.id;
    private static final int __ID_isRequired = Training_.isRequired.id;

    public TrainingCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Training_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Training entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box. A property id of 0 leaves a slot unused, so null values are not
     * written; the first call opens the object and the last one completes it with its id.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Training entity) {

        // Every nullable value, and every value that goes through a converter, is checked here. A
        // slot id of 0 marks the value as absent. Kotlin declares loId, key, type and title
        // non-null, so their checks yield the real ids.
        String loId = entity.getLoId();
        int __id1 = loId != null ? __ID_loId : 0;
        String key = entity.getKey();
        int __id2 = key != null ? __ID_key : 0;
        TrainingType type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        String detailUrl = entity.getDetailUrl();
        int __id5 = detailUrl != null ? __ID_detailUrl : 0;
        String duration = entity.getDuration();
        int __id6 = duration != null ? __ID_duration : 0;
        // The boxed Integer is kept so that the later call unboxes it only when it is present.
        Integer currentRegistrationCount = entity.getCurrentRegistrationCount();
        int __id10 = currentRegistrationCount != null ? __ID_currentRegistrationCount : 0;
        TranscriptInfoStatus transcriptStatusId = entity.getTranscriptStatusId();
        int __id11 = transcriptStatusId != null ? __ID_transcriptStatusId : 0;
        String transcriptStatus = entity.getTranscriptStatus();
        int __id12 = transcriptStatus != null ? __ID_transcriptStatus : 0;
        TranscriptInfo transcriptInfo = entity.getTranscriptInfo();
        int __id13 = transcriptInfo != null ? __ID_transcriptInfo : 0;
        OfflineStatus offlineStatus = entity.getOfflineStatus();
        int __id14 = offlineStatus != null ? __ID_offlineStatus : 0;
        SessionTrainingItem sessionTrainingItem = entity.getSessionTrainingItem();
        int __id15 = sessionTrainingItem != null ? __ID_sessionTrainingItem : 0;
        String localizedType = entity.getLocalizedType();
        int __id16 = localizedType != null ? __ID_localizedType : 0;
        String thumbnailURL = entity.getThumbnailURL();
        int __id17 = thumbnailURL != null ? __ID_thumbnailURL : 0;
        PlaylistTrainingItem playlistTrainingItem = entity.getPlaylistTrainingItem();
        int __id18 = playlistTrainingItem != null ? __ID_playlistTrainingItem : 0;
        java.util.Date dueDate = entity.getDueDate();
        int __id19 = dueDate != null ? __ID_dueDate : 0;
        String requestExemptionLabel = entity.getRequestExemptionLabel();
        int __id20 = requestExemptionLabel != null ? __ID_requestExemptionLabel : 0;
        String startDateString = entity.getStartDateString();
        int __id22 = startDateString != null ? __ID_startDateString : 0;
        // isRequired has three states. A null value leaves its slot unused instead of storing
        // false, so "false" and "not sent" stay distinct.
        Boolean isRequired = entity.isRequired();
        int __id23 = isRequired != null ? __ID_isRequired : 0;

        // The digits in each collect name count its slots of each kind: strings, byte arrays,
        // longs, ints, floats, doubles. This first call opens the object with four plain strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, loId, __id2, key, __id4, title, __id5, detailUrl);
        // The JSON converters run only when their value is present. For example, a training not on
        // the transcript has transcriptInfo null, so __id13 is 0 and nothing is serialized for it.
        collect400000(cursor, 0, 0,
                __id6, duration, __id12, transcriptStatus, __id13, __id13 != 0 ? transcriptInfoConverter.convertToDatabaseValue(transcriptInfo) : null, __id15, __id15 != 0 ? sessionTrainingItemConverter.convertToDatabaseValue(sessionTrainingItem) : null);
        // The last four strings, with playlistTrainingItem serialized to JSON only when it is set.
        collect400000(cursor, 0, 0,
                __id16, localizedType, __id17, thumbnailURL, __id18, __id18 != 0 ? playlistTrainingItemConverter.convertToDatabaseValue(playlistTrainingItem) : null, __id20, requestExemptionLabel);
        // One string slot holds startDateString. The three long slots take type,
        // transcriptStatusId and offlineStatus as numbers from their converters, or 0 when absent.
        // The three int slots take isAvailable, launchInMobile and isExternal as 1 or 0.
        collect313311(cursor, 0, 0,
                __id22, startDateString, 0, null, 0, null, 0, null, __id3, __id3 != 0 ? typeConverter.convertToDatabaseValue(type) : 0, __id11, __id11 != 0 ? transcriptStatusIdConverter.convertToDatabaseValue(transcriptStatusId) : 0, __id14, __id14 != 0 ? offlineStatusConverter.convertToDatabaseValue(offlineStatus) : 0, __ID_isAvailable, entity.isAvailable() ? 1 : 0, __ID_launchInMobile, entity.getLaunchInMobile() ? 1 : 0, __ID_isExternal, entity.isExternal() ? 1 : 0, 0, 0, 0, 0);
        // dueDate is stored as milliseconds since the epoch. The __id23 != 0 guard unboxes
        // isRequired only when it is non-null: a null gives slot 0 with value 0 instead of a
        // NullPointerException. currentRegistrationCount is guarded the same way, and isActive is
        // always written.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id19, __id19 != 0 ? dueDate.getTime() : 0, __id10, __id10 != 0 ? currentRegistrationCount : 0, __ID_isActive, entity.isActive() ? 1 : 0, __id23, __id23 != 0 && isRequired ? 1 : 0);

        // Writing the id back makes a later put of the same instance update its row rather than
        // insert a duplicate.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
