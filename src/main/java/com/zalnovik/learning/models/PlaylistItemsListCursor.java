package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.PlaylistItemsTypeConverter;
import com.zalnovik.learning.converters.StringListConverter;
import java.util.List;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox Cursor implementation for "PlaylistItemsList". Do not create instances of this directly; use
 * {@link PlaylistItemsList_#__CURSOR_FACTORY}.
 */
public final class PlaylistItemsListCursor extends Cursor<PlaylistItemsList> {

    @Internal
    public static final class Factory implements CursorFactory<PlaylistItemsList> {
        @Override
        public Cursor<PlaylistItemsList> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PlaylistItemsListCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final PlaylistItemsList_.PlaylistItemsListIdGetter ID_GETTER = PlaylistItemsList_.__ID_GETTER;

    private final PlaylistItemsTypeConverter playlistItemsTypeConverter = new PlaylistItemsTypeConverter();
    private final StringListConverter trainingIdsConverter = new StringListConverter();

    private static final int __ID_key = PlaylistItemsList_.key.id;
    private static final int __ID_playlistItemsType = PlaylistItemsList_.playlistItemsType.id;
    private static final int __ID_trainingIds = PlaylistItemsList_.trainingIds.id;

    public PlaylistItemsListCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlaylistItemsList_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PlaylistItemsList entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box. A property id of 0 leaves a slot unused, so null values are not
     * written; the first call opens the object and the last one completes it with its id.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PlaylistItemsList entity) {

        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;
        PlaylistItemsType playlistItemsType = entity.getPlaylistItemsType();
        int __id2 = playlistItemsType != null ? __ID_playlistItemsType : 0;
        List<String> trainingIds = entity.getTrainingIds();
        int __id3 = trainingIds != null ? __ID_trainingIds : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, key, __id3, __id3 != 0 ? trainingIdsConverter.convertToDatabaseValue(trainingIds) : null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, __id2, __id2 != 0 ? playlistItemsTypeConverter.convertToDatabaseValue(playlistItemsType) : 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setId(__assignedId);

        return __assignedId;
    }
}
