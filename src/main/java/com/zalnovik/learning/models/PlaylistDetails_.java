/*
 * Describes the PlaylistDetails entity to ObjectBox: twelve properties with their positions and
 * model ids, the id property and getter, and the cursor factory that writes the entity. Two
 * properties hold objects that are kept in the database as strings, converted by
 * PlaylistDetailsActionsConverter and CuratorInfoConverter. Queries use the Property constants,
 * and the array and getters give the library the full property list.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.CuratorInfoConverter;
import com.zalnovik.learning.converters.PlaylistDetailsActionsConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties for entity {@link PlaylistDetails}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class PlaylistDetails_ implements EntityInfo<PlaylistDetails> {
    /**
     * Reads the id through getId so ObjectBox can tell a new object (id 0) from one already
     * stored.
     */
    @Internal
    public static final class PlaylistDetailsIdGetter implements IdGetter<PlaylistDetails> {
        @Override
        public long getId(PlaylistDetails entity) {
            return entity.getId();
        }
    }

    public static final String __DB_NAME = "PlaylistDetails";

    public static final int __ENTITY_ID = 34;

    public static final String __ENTITY_NAME = "PlaylistDetails";

    public static final Class<PlaylistDetails> __ENTITY_CLASS = PlaylistDetails.class;

    public static final CursorFactory<PlaylistDetails> __CURSOR_FACTORY = new PlaylistDetailsCursor.Factory();

    @Internal
    static final PlaylistDetailsIdGetter __ID_GETTER = new PlaylistDetailsIdGetter();

    public static final PlaylistDetails_ __INSTANCE = new PlaylistDetails_();

    public static final Property<PlaylistDetails> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Model ids do not follow declaration order. key is at position 1 but carries id 13, and
     * thumbnailUrl at position 8 carries id 16, so code that needs the model id must read .id
     * instead of counting.
     */
    public static final Property<PlaylistDetails> key = new Property<>(__INSTANCE, 1, 13, String.class, "key");

    public static final Property<PlaylistDetails> playlistId = new Property<>(__INSTANCE, 2, 2, String.class, "playlistId");

    public static final Property<PlaylistDetails> title = new Property<>(__INSTANCE, 3, 3, String.class, "title");

    public static final Property<PlaylistDetails> description = new Property<>(__INSTANCE, 4, 4, String.class, "description");

    /**
     * Stored as an int, so queries on it compare numbers.
     */
    public static final Property<PlaylistDetails> followerCount = new Property<>(__INSTANCE, 5, 5, int.class, "followerCount");

    public static final Property<PlaylistDetails> lastUpdated = new Property<>(__INSTANCE, 6, 6, String.class, "lastUpdated");

    public static final Property<PlaylistDetails> defaultThumbnailUrl = new Property<>(__INSTANCE, 7, 7, String.class, "defaultThumbnailUrl");

    public static final Property<PlaylistDetails> thumbnailUrl = new Property<>(__INSTANCE, 8, 16, String.class, "thumbnailUrl");

    /**
     * Stored as a String in the database but exposed as PlaylistDetailsActions. The converter
     * class turns one into the other on each read and write, so queries on this property match the
     * stored string, not the object.
     */
    public static final Property<PlaylistDetails> playlistDetailsActions = new Property<>(__INSTANCE, 9, 14, String.class, "playlistDetailsActions", false, "playlistDetailsActions", PlaylistDetailsActionsConverter.class, PlaylistDetailsActions.class);

    /**
     * The same conversion scheme applies to CuratorInfo, which is also stored as a String.
     */
    public static final Property<PlaylistDetails> curatorInfo = new Property<>(__INSTANCE, 10, 15, String.class, "curatorInfo", false, "curatorInfo", CuratorInfoConverter.class, CuratorInfo.class);

    /**
     * This property is at position 11 but has model id 10. Positions run 0 to 11 in
     * __ALL_PROPERTIES order, while ids are assigned separately.
     */
    public static final Property<PlaylistDetails> isUserFollowing = new Property<>(__INSTANCE, 11, 10, boolean.class, "isUserFollowing");

    @SuppressWarnings("unchecked")
    public static final Property<PlaylistDetails>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            playlistId,
            title,
            description,
            followerCount,
            lastUpdated,
            defaultThumbnailUrl,
            thumbnailUrl,
            playlistDetailsActions,
            curatorInfo,
            isUserFollowing
    };

    public static final Property<PlaylistDetails> __ID_PROPERTY = id;

    @Override
    public Property<PlaylistDetails>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PlaylistDetails> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PlaylistDetails> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PlaylistDetails> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PlaylistDetails> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
