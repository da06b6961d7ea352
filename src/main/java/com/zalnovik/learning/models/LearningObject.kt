package com.zalnovik.learning.models

import io.objectbox.annotation.BaseEntity
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Id

/**
 * What every stored learning object shares (trainings, curriculum sections, LXP smart cards): the
 * store id, the LMS id (loId), the key it is stored under for one user on one portal, and its type.
 */
@BaseEntity
abstract class LearningObject(
    @Id
    open var id: Long = 0,
    open var loId: String = "",
    open var key: String = "",
    @Convert(converter = TrainingType.TrainingTypeConverter::class, dbType = Long::class)
    open var type: TrainingType = TrainingType.Unknown
)
