/*
 * Describes the PlaylistItemsList entity to ObjectBox: an id, a key string, a type value and a
 * list of training ids, together with the id getter and the cursor factory that writes the entity.
 * Two properties use converters: one maps PlaylistItemsType to a stored int, and the other maps a
 * List to a stored String. Queries reach the columns through the Property constants.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.PlaylistItemsTypeConverter;
import com.zalnovik.learning.converters.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * ObjectBox generated properties for entity {@link PlaylistItemsList}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class PlaylistItemsList_ implements EntityInfo<PlaylistItemsList> {
    /**
     * Reads the id through getId so ObjectBox can decide whether a put adds a new object or
     * updates a stored one.
     */
    @Internal
    public static final class PlaylistItemsListIdGetter implements IdGetter<PlaylistItemsList> {
        @Override
        public long getId(PlaylistItemsList entity) {
            return entity.getId();
        }
    }

    public static final String __DB_NAME = "PlaylistItemsList";

    public static final int __ENTITY_ID = 35;

    public static final String __ENTITY_NAME = "PlaylistItemsList";

    public static final Class<PlaylistItemsList> __ENTITY_CLASS = PlaylistItemsList.class;

    public static final CursorFactory<PlaylistItemsList> __CURSOR_FACTORY = new PlaylistItemsListCursor.Factory();

    @Internal
    static final PlaylistItemsListIdGetter __ID_GETTER = new PlaylistItemsListIdGetter();

    public static final PlaylistItemsList_ __INSTANCE = new PlaylistItemsList_();

    public static final Property<PlaylistItemsList> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<PlaylistItemsList> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

    /**
     * Kept in the database as an int and turned into a PlaylistItemsType by
     * PlaylistItemsTypeConverter; query conditions on this property take the int value.
     */
    public static final Property<PlaylistItemsList> playlistItemsType = new Property<>(__INSTANCE, 2, 5, int.class, "playlistItemsType", false, "playlistItemsType", PlaylistItemsTypeConverter.class, PlaylistItemsType.class);

    /**
     * The whole List is stored in one String column through StringListConverter, so queries see
     * that string rather than single ids. The raw List class is given as the custom type because a
     * generic type cannot be named as a class literal.
     */
    public static final Property<PlaylistItemsList> trainingIds = new Property<>(__INSTANCE, 3, 6, String.class, "trainingIds", false, "trainingIds", StringListConverter.class, List.class);

    @SuppressWarnings("unchecked")
    public static final Property<PlaylistItemsList>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            playlistItemsType,
            trainingIds
    };

    public static final Property<PlaylistItemsList> __ID_PROPERTY = id;

    @Override
    public Property<PlaylistItemsList>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PlaylistItemsList> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PlaylistItemsList> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PlaylistItemsList> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PlaylistItemsList> getEntityClass() {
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
