/*
 * Describes the MarketingBanner entity to the ObjectBox store: its names, entity id and three
 * properties, plus the shared cursor factory and id getter returned by the EntityInfo getters. The
 * banners list is declared as a String column tied to MarketingBannerItemConverter, the same
 * converter MarketingBannerCursor applies before writing.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.MarketingBannerItemConverter;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class MarketingBanner_ implements EntityInfo<MarketingBanner> {

    public static final String __DB_NAME = "MarketingBanner";
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "MarketingBanner";
    public static final Class<MarketingBanner> __ENTITY_CLASS = MarketingBanner.class;
    public static final CursorFactory<MarketingBanner> __CURSOR_FACTORY = new MarketingBannerCursor.Factory();
    @Internal
    static final MarketingBannerIdGetter __ID_GETTER = new MarketingBannerIdGetter();
    // Must be created before the properties, which reference it
    public static final MarketingBanner_ __INSTANCE = new MarketingBanner_();

    /**
     * The true flag makes id the primary key, the object also exposed as __ID_PROPERTY.
     */
    public static final io.objectbox.Property<MarketingBanner> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<MarketingBanner> key =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "key");
    /**
     * The stored type is String while the entity-side type is List; the extra arguments name the
     * converter class and that List type, so the store can turn stored text back into banner
     * items.
     */
    public static final io.objectbox.Property<MarketingBanner> banners =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "banners", false, "banners",
                    MarketingBannerItemConverter.class, List.class);
    /**
     * Array index equals ordinal: id 0, key 1, banners 2; the property ids here are one higher.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<MarketingBanner>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            key,
            banners
    };
    public static final io.objectbox.Property<MarketingBanner> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<MarketingBanner>[] getAllProperties() {
        // The shared array itself is returned, so modifying it affects all callers.
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<MarketingBanner> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<MarketingBanner> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MarketingBanner> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<MarketingBanner> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class MarketingBannerIdGetter implements IdGetter<MarketingBanner> {
        @Override
        public long getId(MarketingBanner object) {
            // Reads the key from the object via getId, the value the cursor sets after each put.
            return object.getId();
        }
    }
}
