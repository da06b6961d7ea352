package com.zalnovik.learning.models

import com.zalnovik.learning.converters.CurriculumMetaDataConverter
import com.zalnovik.learning.converters.TrainingIdListConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The stored item list of one curriculum (its training ids), under the curriculum's key, with the
 * curriculum metadata it was loaded for.
 */
@Entity
data class CurriculumItemsList(
    @Id var id: Long = 0,
    var key: String? = null,
    @Convert(converter = CurriculumMetaDataConverter::class, dbType = String::class)
    var curriculumEventMetaData: CurriculumEventMetaData? = null,
    @Convert(converter = TrainingIdListConverter::class, dbType = String::class)
    var trainingIdList: TrainingIdList? = null
)
