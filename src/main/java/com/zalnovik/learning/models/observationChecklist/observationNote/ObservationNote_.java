/*
 * Describes the ObservationNote entity to ObjectBox. It holds the entity's database name, its
 * numeric entity id, one Property descriptor per stored field, the id accessor, the cursor factory
 * and the to-one link to Observation. All descriptors are static and built once around the shared
 * __INSTANCE. The EntityInfo getters hand out those same objects, so store and query code see one
 * set of property definitions. Converter-backed properties pair a stored column type with the type
 * the entity field uses.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote;

import com.zalnovik.learning.models.observationChecklist.Observation;
import com.zalnovik.learning.models.observationChecklist.Observation_;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDownloadStatus;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentDownloadStatusConverter;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentSyncStatusConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

public final class ObservationNote_ implements EntityInfo<ObservationNote> {

    public static final String __DB_NAME = "ObservationNote";
    
    /**
     * Numeric entity id returned by getEntityId; keep it in step with the model the store was
     * built from.
     */
    public static final int __ENTITY_ID = 50;
    
    public static final String __ENTITY_NAME = "ObservationNote";
    
    public static final Class<ObservationNote> __ENTITY_CLASS = ObservationNote.class;
    
    /**
     * Returned by getCursorFactory; the store uses the ObservationNoteCursor.Factory it holds to
     * get cursors that read and write ObservationNote rows.
     */
    public static final CursorFactory<ObservationNote> __CURSOR_FACTORY = new ObservationNoteCursor.Factory();
    
    @Internal
    static final ObservationNoteIdGetter __ID_GETTER = new ObservationNoteIdGetter();
    
    /**
     * Static fields initialise in textual order, so this instance must exist before the Property
     * fields below pass it in; declared after them, they would receive null.
     */
    public final static ObservationNote_ __INSTANCE = new ObservationNote_();
    
    /**
     * The first number is the position in __ALL_PROPERTIES and the second is the property id: id
     * is position 0 with property id 1. The true flag marks it as the id property, and the last
     * argument is the column name.
     */
    public final static Property<ObservationNote> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    
    public final static Property<ObservationNote> noteId = new Property<>(__INSTANCE, 1, 2, int.class, "noteId");
    
    /**
     * Positions follow declaration order while property ids do not: noteIdLong is at position 2
     * but has id 12.
     */
    public final static Property<ObservationNote> noteIdLong = new Property<>(__INSTANCE, 2, 12, long.class, "noteIdLong");
    
    public final static Property<ObservationNote> isVisible = new Property<>(__INSTANCE, 3, 3, boolean.class, "isVisible");
    
    public final static Property<ObservationNote> isVisibleByEmployee = new Property<>(__INSTANCE, 4, 4, boolean.class, "isVisibleByEmployee");
    
    /**
     * Stored as a String column; LinkedCompetenciesConverter turns it into the List the entity
     * field holds and back.
     */
    public final static Property<ObservationNote> linkedCompetencies = new Property<>(__INSTANCE, 5, 5, String.class, "linkedCompetencies", false, "linkedCompetencies", LinkedCompetenciesConverter.class, List.class);
    
    public final static Property<ObservationNote> author = new Property<>(__INSTANCE, 6, 6, String.class, "author", false, "author", ObservationNote.AuthorDetail.AuthorDetailConverter.class, ObservationNote.AuthorDetail.class);
    
    public final static Property<ObservationNote> date = new Property<>(__INSTANCE, 7, 7, String.class, "date");
    
    /**
     * The String column is mapped to NoteSaveStatus through
     * NoteSaveStatus.PendingSyncStatusConverter.
     */
    public final static Property<ObservationNote> noteSaveStatus = new Property<>(__INSTANCE, 8, 8, String.class, "noteSaveStatus", false, "noteSaveStatus", NoteSaveStatus.PendingSyncStatusConverter.class, NoteSaveStatus.class);
    
    public final static Property<ObservationNote> actions = new Property<>(__INSTANCE, 9, 9, String.class, "actions", false, "actions", ObservationNotesAction.ObservationNotesActionListConverter.class, List.class);
    
    public final static Property<ObservationNote> text = new Property<>(__INSTANCE, 10, 10, String.class, "text");
    
    public final static Property<ObservationNote> fileName = new Property<>(__INSTANCE, 11, 13, String.class, "fileName");
    
    public final static Property<ObservationNote> attachmentUrl = new Property<>(__INSTANCE, 12, 14, String.class, "attachmentUrl");
    
    public final static Property<ObservationNote> attachmentPath = new Property<>(__INSTANCE, 13, 15, String.class, "attachmentPath");
    
    /**
     * Boxed Long rather than long, so this column can hold null, unlike id and noteIdLong.
     */
    public final static Property<ObservationNote> attachmentId = new Property<>(__INSTANCE, 14, 16, Long.class, "attachmentId");
    
    public final static Property<ObservationNote> dateUploaded = new Property<>(__INSTANCE, 15, 17, Date.class, "dateUploaded");
    
    public final static Property<ObservationNote> dateDownloaded = new Property<>(__INSTANCE, 16, 18, Date.class, "dateDownloaded");
    
    /**
     * An int column that ObservationAttachmentSyncStatusConverter maps to AttachmentSyncStatus;
     * the download status below works the same way with its own converter.
     */
    public final static Property<ObservationNote> attachmentSyncStatus = new Property<>(__INSTANCE, 17, 19, int.class, "attachmentSyncStatus", false, "attachmentSyncStatus", ObservationAttachmentSyncStatusConverter.class, AttachmentSyncStatus.class);
    
    public final static Property<ObservationNote> attachmentDownloadStatus = new Property<>(__INSTANCE, 18, 20, int.class, "attachmentDownloadStatus", false, "attachmentDownloadStatus", ObservationAttachmentDownloadStatusConverter.class, AttachmentDownloadStatus.class);
    
    public final static Property<ObservationNote> userIdObservationIdPortalCompoundKey = new Property<>(__INSTANCE, 19, 21, String.class, "userIdObservationIdPortalCompoundKey");
    
    /**
     * Boxed Boolean, so the flag can be null as well as true or false; the same holds for the next
     * property.
     */
    public final static Property<ObservationNote> isUploadedInOnline = new Property<>(__INSTANCE, 20, 22, Boolean.class, "isUploadedInOnline");
    
    public final static Property<ObservationNote> isMOVFormatAndNotTranscoded = new Property<>(__INSTANCE, 21, 23, Boolean.class, "isMOVFormatAndNotTranscoded");
    
    /**
     * Holds the target id of the observation relation below; it is at position 22 but has property
     * id 11.
     */
    public final static Property<ObservationNote> observationId = new Property<>(__INSTANCE, 22, 11, long.class, "observationId", true);
    /**
     * Each property's first constructor number equals its index here. For example, observationId,
     * numbered 22, is the 23rd and last entry.
     */
    public final static Property<ObservationNote>[] __ALL_PROPERTIES = new Property[]{
    id,
    noteId,
    noteIdLong,
    isVisible,
    isVisibleByEmployee,
    linkedCompetencies,
    author,
    date,
    noteSaveStatus,
    actions,
    text,
    fileName,
    attachmentUrl,
    attachmentPath,
    attachmentId,
    dateUploaded,
    dateDownloaded,
    attachmentSyncStatus,
    attachmentDownloadStatus,
    userIdObservationIdPortalCompoundKey,
    isUploadedInOnline,
    isMOVFormatAndNotTranscoded,
    observationId
    };
    
    /**
     * The same object as id, so getIdProperty and the id field always agree.
     */
    public final static Property<ObservationNote> __ID_PROPERTY = id;
    
    /**
     * Links each note to one Observation through the observationId column. The getter gives the
     * library the entity's own ToOne field, so it can load or set the related Observation.
     */
    public final static RelationInfo<ObservationNote, Observation> observation = new RelationInfo<>(__INSTANCE,
      Observation_.__INSTANCE, observationId, new ToOneGetter<ObservationNote, Observation>() {
          @Override
          public ToOne<Observation> getToOne(ObservationNote entity) {
              return entity.observation;
          }
      });
    
    
    /**
     * This getter and the ones below return the static objects above, so no call allocates
     * anything.
     */
    @Override
    
    public Property<ObservationNote>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    
    public Property<ObservationNote> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    
    public IdGetter<ObservationNote> getIdGetter() {
        return __ID_GETTER;
    }
    
    @Override
    
    public CursorFactory<ObservationNote> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    
    public String getDbName() {
        return __DB_NAME;
    }
    
    @Override
    
    public Class<ObservationNote> getEntityClass() {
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
    
    /**
     * Reads the id through the entity's getId, so a null entity throws NullPointerException.
     */
    @Internal
    public static final class ObservationNoteIdGetter implements IdGetter<ObservationNote> {
        
        @Override
        public long getId(ObservationNote object) {
            return object.getId();
        }
    }
    
}
