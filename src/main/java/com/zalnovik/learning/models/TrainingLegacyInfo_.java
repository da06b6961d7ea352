/*
 * Declares the TrainingLegacyInfo schema for ObjectBox. Fields are the trainingId and trainingKey
 * Strings, two Boolean flags, a material URL, a list of video URLs stored as one String through
 * StringListConverterAlt, and an int occurrence. The EntityInfo getters return the static
 * constants unchanged, and writes go through the cursor built by TrainingLegacyInfoCursor.Factory.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.StringListConverterAlt;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "TrainingLegacyInfo".
 */
public final class TrainingLegacyInfo_ implements EntityInfo<TrainingLegacyInfo> {

    public static final String __ENTITY_NAME = "TrainingLegacyInfo";
    /**
     * This is the entity's id in the store model, and it must stay in step with the model along
     * with the property ids below.
     */
    public static final int __ENTITY_ID = 14;
    public static final Class<TrainingLegacyInfo> __ENTITY_CLASS = TrainingLegacyInfo.class;
    public static final String __DB_NAME = "TrainingLegacyInfo";
    public static final CursorFactory<TrainingLegacyInfo> __CURSOR_FACTORY = new TrainingLegacyInfoCursor.Factory();
    @Internal
    static final TrainingLegacyInfoIdGetter __ID_GETTER = new TrainingLegacyInfoIdGetter();
    /**
     * This is placed above the Property fields because they receive it during static
     * initialization, which runs in textual order.
     */
    public final static TrainingLegacyInfo_ __INSTANCE = new TrainingLegacyInfo_();

    public final static Property<TrainingLegacyInfo> id =
        new Property<TrainingLegacyInfo>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<TrainingLegacyInfo> trainingId =
        new Property<TrainingLegacyInfo>(__INSTANCE, 1, 10, String.class, "trainingId");
    public final static Property<TrainingLegacyInfo> trainingKey =
        new Property<TrainingLegacyInfo>(__INSTANCE, 2, 2, String.class, "trainingKey");
    /**
     * The boxed Boolean type lets the entity field hold null as well as true or false, unlike the
     * primitive int used for occurrence.
     */
    public final static Property<TrainingLegacyInfo> isNotScorm =
        new Property<TrainingLegacyInfo>(__INSTANCE, 3, 5, Boolean.class, "isNotScorm");
    public final static Property<TrainingLegacyInfo> isUsingSystemBrowser =
        new Property<TrainingLegacyInfo>(__INSTANCE, 4, 13, Boolean.class, "isUsingSystemBrowser");
    public final static Property<TrainingLegacyInfo> materialUrl =
        new Property<TrainingLegacyInfo>(__INSTANCE, 5, 6, String.class, "materialUrl");
    /**
     * The column is a String, converted with StringListConverterAlt rather than the
     * StringListConverter used by other entities in this package.
     */
    public final static Property<TrainingLegacyInfo> videoUrls =
        new Property<TrainingLegacyInfo>(__INSTANCE, 6, 7, String.class, "videoUrls", false, "videoUrls", StringListConverterAlt.class, List.class);
    public final static Property<TrainingLegacyInfo> occurrence =
        new Property<TrainingLegacyInfo>(__INSTANCE, 7, 9, int.class, "occurrence");
    /**
     * Entries must follow the ordinals, 0 for id through 7 for occurrence, since properties are
     * looked up by position.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TrainingLegacyInfo>[] __ALL_PROPERTIES = new Property[]{
        id,
        trainingId,
        trainingKey,
        isNotScorm,
        isUsingSystemBrowser,
        materialUrl,
        videoUrls,
        occurrence
    };
    public final static Property<TrainingLegacyInfo> __ID_PROPERTY = id;

    @Override
    public Property<TrainingLegacyInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrainingLegacyInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<TrainingLegacyInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TrainingLegacyInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TrainingLegacyInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's own id through getId, where 0 marks an object the store has not
     * assigned an id to yet.
     */
    @Internal
    public static final class TrainingLegacyInfoIdGetter implements IdGetter<TrainingLegacyInfo> {

        @Override
        public long getId(TrainingLegacyInfo object) {
            return object.getId();
        }
    }

}
