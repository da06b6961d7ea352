package com.zalnovik.learning.models.observationChecklist.observationNote

data class MoreObservationNoteOptions(
    val itemStringResourceId: Int,
    val imageId: Int,
    var noteSaveStatus: NoteSaveStatus = NoteSaveStatus.NONE
)
