package com.zalnovik.learning.models.observationChecklist.observationNote

data class MoreObservationNoteOptions(
    val itemStringResourceId: Int,
    val imageId: Int,
    var noteSaveStatus: NoteSaveStatus = NoteSaveStatus.NONE
) {
    /** Whether the device is online: the options are enabled only then (NoteOptionsBinder). */
    var isOnline: Boolean = true
}
