/*
 * Carries a note's display-ready values, with date and author already as strings, plus its ids,
 * actions and attachment location. Parcelize lets it travel in Android Bundles, and noteSaveStatus
 * defaults to NONE.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NoteDetail(
    val obId: Long,
    val noteId: Long,
    val observationNoteObId: Long,
    val isVisible: Boolean,
    val isVisibleByEmployee: Boolean,
    val date: String,
    val text: String,
    val author: String,
    val linkedCompetencies: List<Int?>,
    val actions: List<ObservationNotesAction>,
    val noteSaveStatus: NoteSaveStatus = NoteSaveStatus.NONE,
    val fileName: String?,
    val attachmentUrl: String?,
    val attachmentPath: String?
) : Parcelable
