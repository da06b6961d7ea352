/*
 * Describes the stored attachment entity to the ObjectBox runtime. It names the table, lists the
 * eighteen persisted properties with their ordinals, model ids and Java types, and supplies the
 * cursor factory and id getter that the runtime uses to write rows and read primary keys. Query
 * code builds conditions from the static Property constants. The runtime reaches the instance
 * methods through the single shared __INSTANCE. The four status enums are persisted as int columns
 * and are converted on the way in and out by the converter class named on each property.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "ObservationAttachments". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObservationAttachments_ implements EntityInfo<ObservationAttachments> {

    public static final String __DB_NAME = "ObservationAttachments";
    public static final int __ENTITY_ID = 67;
    public static final String __ENTITY_NAME = "ObservationAttachments";
    public static final Class<ObservationAttachments> __ENTITY_CLASS = ObservationAttachments.class;
    /**
     * The runtime uses this factory to create an ObservationAttachmentsCursor for each transaction
     * that touches this entity.
     */
    public static final CursorFactory<ObservationAttachments> __CURSOR_FACTORY = new ObservationAttachmentsCursor.Factory();

    /**
     * Holds no state, so one instance serves every caller; getIdGetter hands this same object out.
     */
    @Internal
    static final ObservationAttachmentsIdGetter __ID_GETTER = new ObservationAttachmentsIdGetter();

    /**
     * Must stay above the Property constants, because each of them receives this instance as its
     * owner, and static fields initialize in textual order.
     */
    public static final ObservationAttachments_ __INSTANCE = new ObservationAttachments_();

    /**
     * The arguments are the ordinal (the property's index in __ALL_PROPERTIES), the model property
     * id, the Java type, the name, the primary-key flag and the database name. Only this primitive
     * long property is flagged as the key.
     */
    public static final Property<ObservationAttachments> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<ObservationAttachments> fileName = new Property<>(__INSTANCE, 1, 2, String.class, "fileName");
    public static final Property<ObservationAttachments> ownerName = new Property<>(__INSTANCE, 2, 3, String.class, "ownerName");
    /**
     * Declared as wrapped Long rather than Long.TYPE, so this column may hold no value; the same
     * holds for attachmentId and fileSize.
     */
    public static final Property<ObservationAttachments> addedByUserId = new Property<>(__INSTANCE, 3, 4, Long.class, "addedByUserId");
    public static final Property<ObservationAttachments> allowDelete = new Property<>(__INSTANCE, 4, 5, Boolean.TYPE, "allowDelete");
    public static final Property<ObservationAttachments> attachmentUrl = new Property<>(__INSTANCE, 5, 6, String.class, "attachmentUrl");
    public static final Property<ObservationAttachments> attachmentPath = new Property<>(__INSTANCE, 6, 7, String.class, "attachmentPath");
    public static final Property<ObservationAttachments> attachmentId = new Property<>(__INSTANCE, 7, 8, Long.class, "attachmentId");
    /**
     * Both Date properties are declared with Date.class; the String properties around them have no
     * converter.
     */
    public static final Property<ObservationAttachments> dateUploaded = new Property<>(__INSTANCE, 8, 9, Date.class, "dateUploaded");
    public static final Property<ObservationAttachments> dateDownloaded = new Property<>(__INSTANCE, 9, 10, Date.class, "dateDownloaded");
    public static final Property<ObservationAttachments> fileSize = new Property<>(__INSTANCE, 10, 11, Long.class, "fileSize");
    /**
     * The column is stored as a primitive int, and the named converter maps it to and from
     * AttachmentSyncStatus. The save, download and delete statuses below follow the same pattern
     * with their own converter and enum.
     */
    public static final Property<ObservationAttachments> attachmentSyncStatus = new Property<>(__INSTANCE, 11, 12, Integer.TYPE, "attachmentSyncStatus", false, "attachmentSyncStatus", ObservationAttachmentSyncStatusConverter.class, AttachmentSyncStatus.class);
    public static final Property<ObservationAttachments> attachmentSaveStatus = new Property<>(__INSTANCE, 12, 13, Integer.TYPE, "attachmentSaveStatus", false, "attachmentSaveStatus", AttachmentSaveStatusConverted.class, AttachmentSaveStatus.class);
    public static final Property<ObservationAttachments> attachmentDownloadStatus = new Property<>(__INSTANCE, 13, 14, Integer.TYPE, "attachmentDownloadStatus", false, "attachmentDownloadStatus", ObservationAttachmentDownloadStatusConverter.class, AttachmentDownloadStatus.class);
    public static final Property<ObservationAttachments> attachmentDeleteStatus = new Property<>(__INSTANCE, 14, 15, Integer.TYPE, "attachmentDeleteStatus", false, "attachmentDeleteStatus", ObservationAttachmentDeleteStatusConverter.class, AttachmentDeleteStatus.class);
    public static final Property<ObservationAttachments> userIdObservationIdPortalCompoundKey = new Property<>(__INSTANCE, 15, 16, String.class, "userIdObservationIdPortalCompoundKey");
    /**
     * Primitive boolean properties, like allowDelete above, are declared with Boolean.TYPE and so
     * always carry a value.
     */
    public static final Property<ObservationAttachments> addedByAdmin = new Property<>(__INSTANCE, 16, 17, Boolean.TYPE, "addedByAdmin");
    public static final Property<ObservationAttachments> isUploadedInOnline = new Property<>(__INSTANCE, 17, 18, Boolean.TYPE, "isUploadedInOnline");

    /**
     * Entries must stay in ordinal order, 0 through 17, because each property's ordinal is its
     * index here. The unchecked suppression is needed because Java cannot create a generic array
     * directly.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObservationAttachments>[] __ALL_PROPERTIES = new Property[]{
            id,
            fileName,
            ownerName,
            addedByUserId,
            allowDelete,
            attachmentUrl,
            attachmentPath,
            attachmentId,
            dateUploaded,
            dateDownloaded,
            fileSize,
            attachmentSyncStatus,
            attachmentSaveStatus,
            attachmentDownloadStatus,
            attachmentDeleteStatus,
            userIdObservationIdPortalCompoundKey,
            addedByAdmin,
            isUploadedInOnline
    };

    /**
     * Aliases the id constant, so getIdProperty and the runtime see the same object that queries
     * use.
     */
    public static final Property<ObservationAttachments> __ID_PROPERTY = id;

    @Override
    public Property<ObservationAttachments> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<ObservationAttachments>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ObservationAttachments> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObservationAttachments> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns a literal equal to __DB_NAME rather than the constant, so renaming the table
        // means changing both.
        return "ObservationAttachments";
    }

    @Override
    public Class<ObservationAttachments> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // A literal copy of __ENTITY_ID; the two must be kept equal.
        return 67;
    }

    @Override
    public String getEntityName() {
        return "ObservationAttachments";
    }

    @Internal
    public static final class ObservationAttachmentsIdGetter implements IdGetter<ObservationAttachments> {
        @Override
        public long getId(ObservationAttachments entity) {
            // Reads the key through the entity's getter; the result is the long value that the id
            // property declares.
            return entity.getId();
        }
    }

}
