/*
 * Writes PlaylistDetails objects into their ObjectBox box through a native cursor tied to one
 * transaction. The factory creates the cursors. put reads each property and turns the actions and
 * the curator info into strings with their converters. It then passes everything in three collect
 * calls that must run in order (opening, middle, completing) and stores the returned id back on
 * the object.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.CuratorInfoConverter;
import com.zalnovik.learning.converters.PlaylistDetailsActionsConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "PlaylistDetails". Do not create instances of this directly; use
 * {@link PlaylistDetails_#__CURSOR_FACTORY}.
 */
public final class PlaylistDetailsCursor extends Cursor<PlaylistDetails> {

    /**
     * Lets the store make a cursor for a transaction and a native cursor handle without knowing
     * this class; it keeps no state of its own.
     */
    @Internal
    public static final class Factory implements CursorFactory<PlaylistDetails> {
        @Override
        public Cursor<PlaylistDetails> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PlaylistDetailsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the object's id for the completing call, where 0 asks the box for a new id and any
     * other value overwrites that object.
     */
    private static final PlaylistDetails_.PlaylistDetailsIdGetter ID_GETTER = PlaylistDetails_.__ID_GETTER;

    /**
     * Each cursor holds one converter of each kind; put calls them only for a non-null property,
     * so a null never reaches them.
     */
    private final PlaylistDetailsActionsConverter playlistDetailsActionsConverter = new PlaylistDetailsActionsConverter();
    private final CuratorInfoConverter curatorInfoConverter = new CuratorInfoConverter();

    /**
     * Property ids from the entity's model; put passes one next to each value, or 0 in its place
     * to skip a null. followerCount and isUserFollowing are always written.
     */
    private static final int __ID_key = PlaylistDetails_.key.id;
    private static final int __ID_playlistId = PlaylistDetails_.playlistId.id;
    private static final int __ID_title = PlaylistDetails_.title.id;
    private static final int __ID_description = PlaylistDetails_.description.id;
    private static final int __ID_followerCount = PlaylistDetails_.followerCount.id;
    private static final int __ID_lastUpdated = PlaylistDetails_.lastUpdated.id;
    private static final int __ID_defaultThumbnailUrl = PlaylistDetails_.defaultThumbnailUrl.id;
    private static final int __ID_thumbnailUrl = PlaylistDetails_.thumbnailUrl.id;
    private static final int __ID_playlistDetailsActions = PlaylistDetails_.playlistDetailsActions.id;
    private static final int __ID_curatorInfo = PlaylistDetails_.curatorInfo.id;
    private static final int __ID_isUserFollowing = PlaylistDetails_.isUserFollowing.id;

    public PlaylistDetailsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlaylistDetails_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PlaylistDetails entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box. A property id of 0 leaves a slot unused, so null values are not
     * written; the first call opens the object and the last one completes it with its id.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PlaylistDetails entity) {
        // Each nullable value is paired with its id here: a null title, for example, gives __id3 =
        // 0, so the title slot is left empty instead of being written.
        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;
        String playlistId = entity.getPlaylistId();
        int __id2 = playlistId != null ? __ID_playlistId : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        String lastUpdated = entity.getLastUpdated();
        int __id6 = lastUpdated != null ? __ID_lastUpdated : 0;
        String defaultThumbnailUrl = entity.getDefaultThumbnailUrl();
        int __id7 = defaultThumbnailUrl != null ? __ID_defaultThumbnailUrl : 0;
        String thumbnailUrl = entity.getThumbnailUrl();
        int __id8 = thumbnailUrl != null ? __ID_thumbnailUrl : 0;
        // The two structured properties are only checked here; they are converted at the call that
        // writes them, and only when their id is non-zero.
        PlaylistDetailsActions playlistDetailsActions = entity.getPlaylistDetailsActions();
        int __id9 = playlistDetailsActions != null ? __ID_playlistDetailsActions : 0;
        CuratorInfo curatorInfo = entity.getCuratorInfo();
        int __id10 = curatorInfo != null ? __ID_curatorInfo : 0;

        // The opening call fills four string slots and carries PUT_FLAG_FIRST; its key argument is
        // 0 because the real id goes in with the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, key, __id2, playlistId, __id3, title, __id4, description);
        // Middle call, with no flags: the remaining three strings plus the actions as the string
        // their converter makes.
        collect400000(cursor, 0, 0,
                __id6, lastUpdated, __id7, defaultThumbnailUrl, __id8, thumbnailUrl,
                __id9, __id9 != 0 ? playlistDetailsActionsConverter.convertToDatabaseValue(playlistDetailsActions) : null);
        // Writes the curator info's string and the two numbers (isUserFollowing as 1 or 0), leaves
        // every other slot at 0, completes the object under the entity's id and returns the id it
        // ends up with.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id10, __id10 != 0 ? curatorInfoConverter.convertToDatabaseValue(curatorInfo) : null, 0, null, 0, null,
                0, null, __ID_followerCount, entity.getFollowerCount(), __ID_isUserFollowing, entity.isUserFollowing() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // With the id written back, a later put of the same object updates this row instead of
        // adding another.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
