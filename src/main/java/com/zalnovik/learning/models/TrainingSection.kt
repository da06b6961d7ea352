package com.zalnovik.learning.models

import io.objectbox.annotation.Entity

/**
 * A section of a curriculum (a learning object of type Section): its title, its transcript status
 * (trainingStatusID / status text), its depth in the curriculum and the id of its parent. Fields as
 * TrainingSection_ stores them.
 */
@Entity
data class TrainingSection(
    override var id: Long = 0,
    override var loId: String = "",
    override var key: String = "",
    override var type: TrainingType = TrainingType.Section,
    var title: String? = null,
    var trainingStatusID: Long? = null,
    var status: String? = null,
    var depth: Int = 0,
    var parentId: String? = null
) : LearningObject(id, loId, key, type)
