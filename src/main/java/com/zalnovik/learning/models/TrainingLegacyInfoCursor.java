/*
 * Writes TrainingLegacyInfo objects into their ObjectBox box. ObjectBox gets this cursor through
 * the nested Factory. put then reads each property from the entity, gives every absent one slot id
 * 0 and turns the video url list into a string with StringListConverterAlt. It passes the values
 * to the store in two calls on the same native cursor: an opening call with the four strings and a
 * completing call with the number and the two flags, which returns the id the object is stored
 * under.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.StringListConverterAlt;
import java.util.List;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "TrainingLegacyInfo". Do not create instances of this directly; use
 * {@link TrainingLegacyInfo_#__CURSOR_FACTORY}.
 */
public final class TrainingLegacyInfoCursor extends Cursor<TrainingLegacyInfo> {

    @Internal
    public static final class Factory implements CursorFactory<TrainingLegacyInfo> {
        @Override
        public Cursor<TrainingLegacyInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TrainingLegacyInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the id of an entity for getId; one getter is shared by every cursor of this class.
     */
    private static final TrainingLegacyInfo_.TrainingLegacyInfoIdGetter ID_GETTER = TrainingLegacyInfo_.__ID_GETTER;

    /**
     * One converter per cursor. put calls it only for a non-null list, so a null list leaves its
     * slot unused.
     */
    private final StringListConverterAlt videoUrlsConverter = new StringListConverterAlt();

    /**
     * The property ids are copied from TrainingLegacyInfo_ once, when the class loads, and put
     * pairs each of them with its value.
     */
    private static final int __ID_trainingId = TrainingLegacyInfo_.trainingId.id;
    private static final int __ID_trainingKey = TrainingLegacyInfo_.trainingKey.id;
    private static final int __ID_isNotScorm = TrainingLegacyInfo_.isNotScorm.id;
    private static final int __ID_isUsingSystemBrowser = TrainingLegacyInfo_.isUsingSystemBrowser.id;
    private static final int __ID_materialUrl = TrainingLegacyInfo_.materialUrl.id;
    private static final int __ID_videoUrls = TrainingLegacyInfo_.videoUrls.id;
    private static final int __ID_occurrence = TrainingLegacyInfo_.occurrence.id;

    public TrainingLegacyInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrainingLegacyInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrainingLegacyInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box. A property id of 0 leaves a slot unused, so null values are not
     * written; the first call opens the object and the last one completes it with its id.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TrainingLegacyInfo entity) {
        String trainingId = entity.getTrainingId();
        int __id1 = trainingId != null ? __ID_trainingId : 0;
        String trainingKey = entity.getTrainingKey();
        int __id2 = trainingKey != null ? __ID_trainingKey : 0;
        String materialUrl = entity.getMaterialUrl();
        int __id5 = materialUrl != null ? __ID_materialUrl : 0;
        List<String> videoUrls = entity.getVideoUrls();
        int __id6 = videoUrls != null ? __ID_videoUrls : 0;
        Boolean isNotScorm = entity.isNotScorm();
        int __id3 = isNotScorm != null ? __ID_isNotScorm : 0;
        Boolean isUsingSystemBrowser = entity.isUsingSystemBrowser();
        int __id4 = isUsingSystemBrowser != null ? __ID_isUsingSystemBrowser : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, trainingId, __id2, trainingKey, __id5, materialUrl,
                __id6, __id6 != 0 ? videoUrlsConverter.convertToDatabaseValue(videoUrls) : null);
        // The two Boolean flags have three states: null leaves the slot unused, false writes 0 and
        // true writes 1. The && tests the slot id before unboxing, so a null flag is never
        // unboxed. occurrence is a plain Int and is always written. An id of 0 from the entity
        // asks the store for a new id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_occurrence, entity.getOccurrence(),
                __id3, __id3 != 0 && isNotScorm ? 1 : 0,
                __id4, __id4 != 0 && isUsingSystemBrowser ? 1 : 0,
                0, 0);

        // Writing the assigned id back makes a later put of the same object update it instead of
        // adding a second one.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
