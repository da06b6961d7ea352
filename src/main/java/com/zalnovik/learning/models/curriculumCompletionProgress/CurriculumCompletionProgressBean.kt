package com.zalnovik.learning.models.curriculumCompletionProgress

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * An id of 0 makes ObjectBox assign a new id on put.
 */
@Entity
data class CurriculumCompletionProgressBean(
	@Id
	var id : Long = 0, // id is used to set objectBox entity id
	@Index
	val key : String,
	val progressPercentage : Float
)
