package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.TranscriptMetricsConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox Cursor implementation for "UserMetrics". Do not create instances of this directly; use
 * {@link UserMetrics_#__CURSOR_FACTORY}.
 */
public final class UserMetricsCursor extends Cursor<UserMetrics> {

    @Internal
    public static final class Factory implements CursorFactory<UserMetrics> {
        @Override
        public Cursor<UserMetrics> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserMetricsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final UserMetrics_.UserMetricsIdGetter ID_GETTER = UserMetrics_.__ID_GETTER;

    private final TranscriptMetricsConverter transcriptMetricsConverter = new TranscriptMetricsConverter();

    private static final int __ID_key = UserMetrics_.key.id;
    private static final int __ID_playlistCount = UserMetrics_.playlistCount.id;
    private static final int __ID_showPlayListSection = UserMetrics_.showPlayListSection.id;
    private static final int __ID_transcriptMetrics = UserMetrics_.transcriptMetrics.id;

    public UserMetricsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserMetrics_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserMetrics entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box. A property id of 0 leaves a slot unused, so null values are not
     * written; the first call opens the object and the last one completes it with its id.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(UserMetrics entity) {

        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;
        TranscriptMetrics transcriptMetrics = entity.getTranscriptMetrics();
        int __id4 = transcriptMetrics != null ? __ID_transcriptMetrics : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, key, __id4, __id4 != 0 ? transcriptMetricsConverter.convertToDatabaseValue(transcriptMetrics) : null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, __ID_playlistCount, entity.getPlaylistCount(), __ID_showPlayListSection, entity.getShowPlayListSection() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        entity.setId(__assignedId);

        return __assignedId;
    }
}
