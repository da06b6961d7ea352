/*
 * Describes the TrainingOfflineInformation entity to ObjectBox: its names, its entity id, its
 * class, its cursor factory and id getter, one Property per stored column, and the SmartCardModel
 * relation. ObjectBox reads this through the EntityInfo methods at the bottom.
 * TrainingOfflineInformationCursor takes its property ids from the Property fields, and queries
 * use the same fields. Each Property gives its ordinal, its property id, its column type and its
 * name. The converted properties also name their converter and the type the Kotlin class exposes.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for {@link TrainingOfflineInformation}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class TrainingOfflineInformation_ implements EntityInfo<TrainingOfflineInformation> {

    public static final String __ENTITY_NAME = "TrainingOfflineInformation";

    public static final String __DB_NAME = "TrainingOfflineInformation";

    public static final int __ENTITY_ID = 92;

    public static final Class<TrainingOfflineInformation> __ENTITY_CLASS = TrainingOfflineInformation.class;

    /**
     * ObjectBox creates every TrainingOfflineInformationCursor through this factory, which is what
     * the cursor's class comment points to.
     */
    public static final CursorFactory<TrainingOfflineInformation> __CURSOR_FACTORY = new TrainingOfflineInformationCursor.Factory();

    @Internal
    static final TrainingOfflineInformationIdGetter __ID_GETTER = new TrainingOfflineInformationIdGetter();

    /**
     * __INSTANCE must stay above the Property fields. Java runs static initializers in source
     * order, so otherwise the Property constructors below would receive null as their entity.
     */
    public static final TrainingOfflineInformation_ __INSTANCE = new TrainingOfflineInformation_();

    /**
     * objectboxID is the id property, marked by the true flag, with ordinal 0 and property id 1.
     * Each following Property raises both numbers by one, up to smartCardModelId with ordinal 15
     * and property id 16.
     */
    public static final Property<TrainingOfflineInformation> objectboxID = new Property<>(__INSTANCE, 0, 1, long.class, "objectboxID", true, "objectboxID");
    public static final Property<TrainingOfflineInformation> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
    public static final Property<TrainingOfflineInformation> smartCardKey = new Property<>(__INSTANCE, 2, 3, String.class, "smartCardKey");
    public static final Property<TrainingOfflineInformation> loId = new Property<>(__INSTANCE, 3, 4, String.class, "loId");
    /**
     * The column holds a long. TrainingType.TrainingTypeConverter maps it to and from the
     * TrainingType that the entity exposes as type.
     */
    public static final Property<TrainingOfflineInformation> type = new Property<>(__INSTANCE, 4, 5, long.class, "type", false, "type", TrainingType.TrainingTypeConverter.class, TrainingType.class);
    public static final Property<TrainingOfflineInformation> portalString = new Property<>(__INSTANCE, 5, 6, String.class, "portalString");
    public static final Property<TrainingOfflineInformation> userId = new Property<>(__INSTANCE, 6, 7, long.class, "userId");
    public static final Property<TrainingOfflineInformation> isMarkedForDeletion = new Property<>(__INSTANCE, 7, 8, boolean.class, "isMarkedForDeletion");
    public static final Property<TrainingOfflineInformation> downloadedFilePath = new Property<>(__INSTANCE, 8, 9, String.class, "downloadedFilePath");
    public static final Property<TrainingOfflineInformation> downloadErrorReason = new Property<>(__INSTANCE, 9, 10, String.class, "downloadErrorReason");
    /**
     * Only the int is stored; the entity's downloadStatus getter maps it to a DownloadStatus, so a
     * query on download state works with these int values.
     */
    public static final Property<TrainingOfflineInformation> downloadStatusId = new Property<>(__INSTANCE, 10, 11, int.class, "downloadStatusId");
    public static final Property<TrainingOfflineInformation> downloadUrl = new Property<>(__INSTANCE, 11, 12, String.class, "downloadUrl");
    /**
     * curriculumEventMetaData and downloadAction are string columns that hold JSON, which the
     * converters in the entity class turn into objects and back.
     */
    public static final Property<TrainingOfflineInformation> curriculumEventMetaData = new Property<>(__INSTANCE, 12, 13, String.class, "curriculumEventMetaData", false, "curriculumEventMetaData", TrainingOfflineInformation.CurriculumEventMetaDataConverter.class, CurriculumEventMetaData.class);
    public static final Property<TrainingOfflineInformation> downloadAction = new Property<>(__INSTANCE, 13, 14, String.class, "downloadAction", false, "downloadAction", TrainingOfflineInformation.TrainingActionConverter.class, TrainingAction.class);
    public static final Property<TrainingOfflineInformation> isPendingForAutoComplete = new Property<>(__INSTANCE, 14, 15, boolean.class, "isPendingForAutoComplete");
    /**
     * The Kotlin class has no field of this name. The cursor fills the value from the
     * smartCardModel ToOne's target id, and the relation below uses this property as its link.
     */
    public static final Property<TrainingOfflineInformation> smartCardModelId = new Property<>(__INSTANCE, 15, 16, long.class, "smartCardModelId", true);

    /**
     * The entries are listed in ordinal order, so each Property's position in the array equals its
     * ordinal. A new property has to be added here as well as declared above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TrainingOfflineInformation>[] __ALL_PROPERTIES = new Property[]{
            objectboxID,
            key,
            smartCardKey,
            loId,
            type,
            portalString,
            userId,
            isMarkedForDeletion,
            downloadedFilePath,
            downloadErrorReason,
            downloadStatusId,
            downloadUrl,
            curriculumEventMetaData,
            downloadAction,
            isPendingForAutoComplete,
            smartCardModelId
    };

    /**
     * The id property is what getIdProperty reports and must be the same Property as objectboxID,
     * which is flagged as the id.
     */
    public static final Property<TrainingOfflineInformation> __ID_PROPERTY = objectboxID;

    /**
     * Ties the smartCardModel ToOne to SmartCardModel_, with smartCardModelId as the stored link.
     * The getter lets ObjectBox reach the ToOne field of any instance without reflection.
     */
    public static final RelationInfo<TrainingOfflineInformation, SmartCardModel> smartCardModel = new RelationInfo<>(__INSTANCE, SmartCardModel_.__INSTANCE, smartCardModelId,
            new ToOneGetter<TrainingOfflineInformation, SmartCardModel>() {
                @Override
                public ToOne<SmartCardModel> getToOne(TrainingOfflineInformation entity) {
                    return entity.smartCardModel;
                }
            });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<TrainingOfflineInformation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TrainingOfflineInformation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrainingOfflineInformation> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TrainingOfflineInformation> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TrainingOfflineInformation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns objectboxID, which is 0 for an object not yet put. The cursor's getId goes through
     * this getter.
     */
    @Internal
    public static final class TrainingOfflineInformationIdGetter implements IdGetter<TrainingOfflineInformation> {
        @Override
        public long getId(TrainingOfflineInformation object) {
            return object.getObjectboxID();
        }
    }
}
