/*
 * Describes the UserMetrics entity to ObjectBox: its names, model id, five properties, id getter
 * and cursor factory. Static fields are created once, in declaration order, and the EntityInfo
 * methods only return them. The transcriptMetrics value is an object on the entity, but it is kept
 * in the database as a String. TranscriptMetricsConverter converts it in both directions.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.TranscriptMetricsConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox Metadata
 * 
 * @see UserMetrics
 */
public final class UserMetrics_ implements EntityInfo<UserMetrics> {
    /** The database name, backing this entity. */
    public static final String __DB_NAME = "UserMetrics";

    /**
     * Model id of this entity in the schema, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 37;

    public static final String __ENTITY_NAME = "UserMetrics";

    public static final Class<UserMetrics> __ENTITY_CLASS = UserMetrics.class;

    public static final CursorFactory<UserMetrics> __CURSOR_FACTORY = new UserMetricsCursor.Factory();

    @Internal
    static final UserMetricsIdGetter __ID_GETTER = new UserMetricsIdGetter();

    /**
     * Declared ahead of the properties because each receives __INSTANCE; otherwise they would
     * reference null.
     */
    public final static UserMetrics_ __INSTANCE = new UserMetrics_();

    public final static Property<UserMetrics> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UserMetrics> key =
        new Property<>(__INSTANCE, 1, 2, String.class, "key");

    public final static Property<UserMetrics> playlistCount =
        new Property<>(__INSTANCE, 2, 3, int.class, "playlistCount");

    /**
     * Ordinal 3 but model id 5, whereas transcriptMetrics below has ordinal 4 and id 4; use .id
     * when naming a column.
     */
    public final static Property<UserMetrics> showPlayListSection =
        new Property<>(__INSTANCE, 3, 5, boolean.class, "showPlayListSection");

    /**
     * The stored type is String and the entity type is TranscriptMetrics;
     * TranscriptMetricsConverter converts between them on every read and write.
     */
    public final static Property<UserMetrics> transcriptMetrics =
        new Property<>(__INSTANCE, 4, 4, String.class, "transcriptMetrics", false, "transcriptMetrics", TranscriptMetricsConverter.class, TranscriptMetrics.class);

    /**
     * Ordered by ordinal, so index 3 is showPlayListSection even though its id is 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserMetrics>[] __ALL_PROPERTIES = new Property[]{
        id,
        key,
        playlistCount,
        showPlayListSection,
        transcriptMetrics
    };

    public final static Property<UserMetrics> __ID_PROPERTY = id;

    @Override
    public Property<UserMetrics>[] getAllProperties() {
        // Returns the shared array, not a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserMetrics> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserMetrics> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserMetrics> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UserMetrics> getEntityClass() {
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

    @Internal
    public static final class UserMetricsIdGetter implements IdGetter<UserMetrics> {
        @Override
        public long getId(UserMetrics object) {
            // A null argument throws NullPointerException here.
            return object.getId();
        }
    }
}
