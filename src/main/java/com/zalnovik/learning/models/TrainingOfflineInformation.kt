package com.zalnovik.learning.models

import com.google.gson.Gson
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.converter.PropertyConverter
import io.objectbox.relation.ToOne

/**
 * A training (or LXP card) the user took offline on this device: where its download stands, where
 * the file is and what has to be synced back. Kept per user and portal under the training's key.
 */
@Entity
class TrainingOfflineInformation(
    @Id
    var objectboxID: Long = 0,
    trainingKey: String = "",
    var smartCardKey: String = "",
    var loId: String = "",
    trainingType: TrainingType? = null,
    trainingDatabaseId: String = "",
    var userId: Long = 0,
    var isMarkedForDeletion: Boolean = false,
    var downloadedFilePath: String? = null,
    var downloadErrorReason: String? = null,
    downloadStatus: Int = DownloadStatus.NOT_DOWNLOADED.value,
    var downloadUrl: String? = null,
    @Convert(converter = CurriculumEventMetaDataConverter::class, dbType = String::class)
    var curriculumEventMetaData: CurriculumEventMetaData? = null,
    action: TrainingAction? = null
) {
    var key: String = trainingKey

    @Convert(converter = TrainingType.TrainingTypeConverter::class, dbType = Long::class)
    var type: TrainingType? = trainingType

    /**
     * The portal the download belongs to.
     */
    var portalString: String = trainingDatabaseId

    var downloadStatusId: Int = downloadStatus

    /**
     * The download action the training offered; it is run again to retry the download.
     */
    @Convert(converter = TrainingActionConverter::class, dbType = String::class)
    var downloadAction: TrainingAction? = action

    /**
     * The training was finished offline and has to be marked complete once online.
     */
    var isPendingForAutoComplete: Boolean = false

    /**
     * The content's manifest and learner state (SCORM cmi) as fetched for offline use; the state is
     * posted back when the training is synced up.
     */
    var manifestJSON: String? = null

    var cmiJSON: String? = null

    @JvmField
    @Transient
    @Suppress("PropertyName")
    var __boxStore: BoxStore? = null

    @JvmField
    var smartCardModel: ToOne<SmartCardModel> = ToOne(this, TrainingOfflineInformation_.smartCardModel)

    var downloadStatus: DownloadStatus
        get() = DownloadStatus.fromValue(downloadStatusId)
        set(value) {
            downloadStatusId = value.value
        }

    /**
     * Materials and videos are kept as the single file; everything else as an unzipped package.
     */
    fun isMaterialOrVideo(): Boolean = type == TrainingType.Material || type == TrainingType.Video

    /**
     * A download still running cannot be deleted.
     */
    fun shouldDeleteTraining(): Boolean = downloadStatus != DownloadStatus.DOWNLOAD_PENDING

    /**
     * Progress made offline still has to reach the LMS.
     */
    fun shouldSyncTraining(): Boolean =
        downloadStatus == DownloadStatus.DOWNLOAD_NEEDS_SYNC || downloadStatus == DownloadStatus.DOWNLOAD_NEEDS_SYNC_RETRY

    class CurriculumEventMetaDataConverter : PropertyConverter<CurriculumEventMetaData?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): CurriculumEventMetaData? =
            databaseValue?.let { Gson().fromJson(it, CurriculumEventMetaData::class.java) }

        override fun convertToDatabaseValue(entityProperty: CurriculumEventMetaData?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }

    class TrainingActionConverter : PropertyConverter<TrainingAction?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): TrainingAction? =
            databaseValue?.let { Gson().fromJson(it, TrainingAction::class.java) }

        override fun convertToDatabaseValue(entityProperty: TrainingAction?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }
}
