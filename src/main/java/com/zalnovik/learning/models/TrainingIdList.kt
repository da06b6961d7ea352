package com.zalnovik.learning.models

import com.zalnovik.learning.converters.StringListConverter
import com.zalnovik.learning.converters.TrainingCollectionTypeConverter
import android.os.Parcelable
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import kotlinx.parcelize.Parcelize
import unnamed.RecommendationType

/**
 * The keys of the trainings in one list of a user on a portal (a carousel, a transcript tab, the
 * downloads ...), in the order the list shows them, with the filter it was loaded with.
 */
@Entity
@Parcelize
data class TrainingIdList(
    @Id
    var id: Long = 0,
    var corpName: String? = null,
    var userId: Long = 0,
    @Convert(converter = TrainingCollectionTypeConverter::class, dbType = Int::class)
    var type: RecommendationType? = null,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var trainingIds: List<String> = emptyList(),
    var totalRecords: Int = 0,
    @Convert(converter = FilterTrainingStatus.FilterTrainingStatusConverter::class, dbType = String::class)
    var filterTrainingStatus: FilterTrainingStatus? = null,
    @Convert(converter = FilterTrainingSortCriteria.FilterTrainingSortCriteriaConverter::class, dbType = String::class)
    var filterSortCriteria: FilterTrainingSortCriteria? = null,
    @Convert(converter = FilterTrainingSortDirection.FilterTrainingSortDirectionConverter::class, dbType = String::class)
    var filterSortDirection: FilterTrainingSortDirection? = null,
    @Convert(converter = FilterTrainingTypeConverter::class, dbType = String::class)
    var filterTrainingType: FilterTrainingType? = null,
    @Convert(converter = FilterTrainingTypesConverter::class, dbType = String::class)
    var filterTypesList: List<FilterTrainingType> = emptyList()
) : Parcelable
