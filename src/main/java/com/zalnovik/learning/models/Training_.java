/*
 * Describes the Training entity to ObjectBox: its name and model id, one Property per stored field
 * with its ordinal, property id and value type, and the cursor factory and id getter the store
 * uses to write and read Training objects. The static fields build on one another in declaration
 * order, and the EntityInfo methods at the end only hand those fields back. Queries name fields
 * through these constants, for example Training_.loId in a QueryBuilder.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.OfflineStatusConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for {@link Training}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class Training_ implements EntityInfo<Training> {

    /**
     * The entity name and the database name are the same text, returned by getEntityName and
     * getDbName.
     */
    public static final String __ENTITY_NAME = "Training";

    public static final String __DB_NAME = "Training";

    /**
     * Returned by getEntityId as the id that identifies Training in the store's model.
     */
    public static final int __ENTITY_ID = 91;

    public static final Class<Training> __ENTITY_CLASS = Training.class;

    /**
     * The store makes each Training cursor through this factory.
     */
    public static final CursorFactory<Training> __CURSOR_FACTORY = new TrainingCursor.Factory();

    /**
     * Holds no state, so one instance serves every call to getIdGetter.
     */
    @Internal
    static final TrainingIdGetter __ID_GETTER = new TrainingIdGetter();

    /**
     * Must stay above the Property fields: Java runs static initializers in declaration order, so
     * declaring it after them would hand each Property a null entity.
     */
    public static final Training_ __INSTANCE = new Training_();

    /**
     * The arguments are the entity, the ordinal (the 0-based position in __ALL_PROPERTIES), the
     * property id (here always the ordinal plus one) and the Java type; true marks id as the id
     * property.
     */
    public static final Property<Training> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Training> loId = new Property<>(__INSTANCE, 1, 2, String.class, "loId");
    public static final Property<Training> key = new Property<>(__INSTANCE, 2, 3, String.class, "key");
    /**
     * The entity holds a TrainingType while the store holds a long; TrainingTypeConverter maps
     * between them, and a stored number that matches no constant reads back as Unknown.
     */
    public static final Property<Training> type = new Property<>(__INSTANCE, 3, 4, long.class, "type", false, "type", TrainingType.TrainingTypeConverter.class, TrainingType.class);
    public static final Property<Training> title = new Property<>(__INSTANCE, 4, 5, String.class, "title");
    public static final Property<Training> detailUrl = new Property<>(__INSTANCE, 5, 6, String.class, "detailUrl");
    public static final Property<Training> duration = new Property<>(__INSTANCE, 6, 7, String.class, "duration");
    public static final Property<Training> isAvailable = new Property<>(__INSTANCE, 7, 8, boolean.class, "isAvailable");
    public static final Property<Training> launchInMobile = new Property<>(__INSTANCE, 8, 9, boolean.class, "launchInMobile");
    public static final Property<Training> isExternal = new Property<>(__INSTANCE, 9, 10, boolean.class, "isExternal");
    /**
     * Integer rather than int, so the count can be absent.
     */
    public static final Property<Training> currentRegistrationCount = new Property<>(__INSTANCE, 10, 11, Integer.class, "currentRegistrationCount");
    /**
     * Stored as a long through TranscriptInfoStatus.Converter; any stored number other than 0 or 2
     * reads back as None.
     */
    public static final Property<Training> transcriptStatusId = new Property<>(__INSTANCE, 11, 12, long.class, "transcriptStatusId", false, "transcriptStatusId", TranscriptInfoStatus.Converter.class, TranscriptInfoStatus.class);
    public static final Property<Training> transcriptStatus = new Property<>(__INSTANCE, 12, 13, String.class, "transcriptStatus");
    /**
     * transcriptInfo, sessionTrainingItem and playlistTrainingItem are objects that the store
     * keeps as strings, through converters nested in Training.
     */
    public static final Property<Training> transcriptInfo = new Property<>(__INSTANCE, 13, 14, String.class, "transcriptInfo", false, "transcriptInfo", Training.TranscriptInfoConverter.class, TranscriptInfo.class);
    public static final Property<Training> offlineStatus = new Property<>(__INSTANCE, 14, 15, long.class, "offlineStatus", false, "offlineStatus", OfflineStatusConverter.class, OfflineStatus.class);
    public static final Property<Training> sessionTrainingItem = new Property<>(__INSTANCE, 15, 16, String.class, "sessionTrainingItem", false, "sessionTrainingItem", Training.SessionTrainingItemConverter.class, SessionTrainingItem.class);
    public static final Property<Training> localizedType = new Property<>(__INSTANCE, 16, 17, String.class, "localizedType");
    public static final Property<Training> thumbnailURL = new Property<>(__INSTANCE, 17, 18, String.class, "thumbnailURL");
    public static final Property<Training> playlistTrainingItem = new Property<>(__INSTANCE, 18, 19, String.class, "playlistTrainingItem", false, "playlistTrainingItem", Training.PlaylistTrainingItemConverter.class, PlaylistTrainingItem.class);
    public static final Property<Training> dueDate = new Property<>(__INSTANCE, 19, 20, java.util.Date.class, "dueDate");
    public static final Property<Training> requestExemptionLabel = new Property<>(__INSTANCE, 20, 21, String.class, "requestExemptionLabel");
    public static final Property<Training> isActive = new Property<>(__INSTANCE, 21, 22, boolean.class, "isActive");
    public static final Property<Training> startDateString = new Property<>(__INSTANCE, 22, 23, String.class, "startDateString");
    /**
     * A Boolean, so unlike isActive it can be left unset.
     */
    public static final Property<Training> isRequired = new Property<>(__INSTANCE, 23, 24, Boolean.class, "isRequired");

    /**
     * Listed in ordinal order from 0 to 23; this is the array getAllProperties returns.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Training>[] __ALL_PROPERTIES = new Property[]{
            id,
            loId,
            key,
            type,
            title,
            detailUrl,
            duration,
            isAvailable,
            launchInMobile,
            isExternal,
            currentRegistrationCount,
            transcriptStatusId,
            transcriptStatus,
            transcriptInfo,
            offlineStatus,
            sessionTrainingItem,
            localizedType,
            thumbnailURL,
            playlistTrainingItem,
            dueDate,
            requestExemptionLabel,
            isActive,
            startDateString,
            isRequired
    };

    /**
     * The property marked true above, returned by getIdProperty.
     */
    public static final Property<Training> __ID_PROPERTY = id;


    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Training> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Training>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Training> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Training> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Training> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads a Training's long id through getId, so the store can tell a new object (id 0) from a
     * stored one.
     */
    @Internal
    public static final class TrainingIdGetter implements IdGetter<Training> {
        @Override
        public long getId(Training object) {
            return object.getId();
        }
    }
}
