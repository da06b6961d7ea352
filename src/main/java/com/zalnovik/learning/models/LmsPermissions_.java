/*
 * Describes the LmsPermissions entity to the ObjectBox store: its names, entity id and fifteen
 * Property objects covering flags, plain strings and one converted list. It also holds the shared
 * cursor factory and id getter. The EntityInfo getters return these static objects unchanged, and
 * the store uses the factory to build LmsPermissionsCursor instances.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class LmsPermissions_ implements EntityInfo<LmsPermissions> {

    public static final String __DB_NAME = "LmsPermissions";
    public static final int __ENTITY_ID = 32;
    public static final String __ENTITY_NAME = "LmsPermissions";
    public static final Class<LmsPermissions> __ENTITY_CLASS = LmsPermissions.class;
    /**
     * The store calls this single factory whenever it needs an LmsPermissionsCursor.
     */
    public static final CursorFactory<LmsPermissions> __CURSOR_FACTORY = new LmsPermissionsCursor.Factory();
    @Internal
    static final LmsPermissionsIdGetter __ID_GETTER = new LmsPermissionsIdGetter();
    // Must be created before the properties, which reference it
    public static final LmsPermissions_ __INSTANCE = new LmsPermissions_();

    /**
     * The true flag makes id the primary key, also exposed as __ID_PROPERTY; the other properties
     * pass only owner, ordinal, property id, type and name.
     */
    public static final io.objectbox.Property<LmsPermissions> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<LmsPermissions> Enabled =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, boolean.class, "Enabled");
    public static final io.objectbox.Property<LmsPermissions> Transcript =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, boolean.class, "Transcript");
    public static final io.objectbox.Property<LmsPermissions> VideoUpload =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, boolean.class, "VideoUpload");
    public static final io.objectbox.Property<LmsPermissions> ApproveTraining =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, boolean.class, "ApproveTraining");
    public static final io.objectbox.Property<LmsPermissions> DeferTraining =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, boolean.class, "DeferTraining");
    /**
     * DisclaimerText and ContentSettingType are stored as plain strings with no converter.
     */
    public static final io.objectbox.Property<LmsPermissions> DisclaimerText =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "DisclaimerText");
    public static final io.objectbox.Property<LmsPermissions> ContentSettingType =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "ContentSettingType");
    public static final io.objectbox.Property<LmsPermissions> Search =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, boolean.class, "Search");
    public static final io.objectbox.Property<LmsPermissions> UserGeneratedContent =
            new io.objectbox.Property<>(__INSTANCE, 9, 10, boolean.class, "UserGeneratedContent");
    /**
     * From here property ids stop following ordinals: ordinals 10 to 13 carry ids 14 to 17, so
     * look up a column through its field, never by counting.
     */
    public static final io.objectbox.Property<LmsPermissions> EnableVideoAutoComplete =
            new io.objectbox.Property<>(__INSTANCE, 10, 14, boolean.class,
                    "EnableVideoAutoComplete");
    public static final io.objectbox.Property<LmsPermissions> HideVideoMarkCompleteTranscript =
            new io.objectbox.Property<>(__INSTANCE, 11, 15, boolean.class,
                    "HideVideoMarkCompleteTranscript");
    public static final io.objectbox.Property<LmsPermissions> EnhancedScormToc =
            new io.objectbox.Property<>(__INSTANCE, 12, 16, boolean.class, "EnhancedScormToc");
    public static final io.objectbox.Property<LmsPermissions> ScormPlayerControls =
            new io.objectbox.Property<>(__INSTANCE, 13, 17, boolean.class, "ScormPlayerControls");
    /**
     * Stored as a String column while the entity holds a List; StringListConverter turns one into
     * the other on write and read, and ordinal 14 maps to property id 11.
     */
    public static final io.objectbox.Property<LmsPermissions> ILTRoles =
            new io.objectbox.Property<>(__INSTANCE, 14, 11, String.class, "ILTRoles", false,
                    "ILTRoles", StringListConverter.class, List.class);
    /**
     * Index in this array equals ordinal, from id at 0 to ILTRoles at 14, so a new property is
     * appended with the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<LmsPermissions>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            Enabled,
            Transcript,
            VideoUpload,
            ApproveTraining,
            DeferTraining,
            DisclaimerText,
            ContentSettingType,
            Search,
            UserGeneratedContent,
            EnableVideoAutoComplete,
            HideVideoMarkCompleteTranscript,
            EnhancedScormToc,
            ScormPlayerControls,
            ILTRoles
    };
    /**
     * Same object as id, so an identity check against either succeeds.
     */
    public static final io.objectbox.Property<LmsPermissions> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<LmsPermissions>[] getAllProperties() {
        // Returns the shared array, not a copy; changing an element would affect every later
        // caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<LmsPermissions> getEntityClass() {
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
    public CursorFactory<LmsPermissions> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LmsPermissions> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<LmsPermissions> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class LmsPermissionsIdGetter implements IdGetter<LmsPermissions> {
        @Override
        public long getId(LmsPermissions object) {
            // Reads the key directly from the object with getId; no store access happens here.
            return object.getId();
        }
    }
}
