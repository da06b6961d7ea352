/*
 * Lists, adds, relinks competencies on and deletes notes of an observation checklist, each answer
 * arriving in a Response with the HTTP status. Checklist ids are Int while note ids are Long.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNoteResponse
import com.zalnovik.learning.models.observationChecklist.observationNote.addNote.AddNoteResponse
import com.zalnovik.learning.models.observationChecklist.observationNote.deleteNote.DeleteNoteResponse
import com.zalnovik.learning.models.observationChecklist.observationNote.requestModel.AddNoteRequestBody
import com.zalnovik.learning.models.observationChecklist.observationNote.requestModel.UpdateLinkedCompetencyRequestBody
import com.zalnovik.learning.models.observationChecklist.observationNote.updateNote.UpdateLinkedCompetencyResponse
import retrofit2.Response

interface IObservationNoteDataService {
    val api: ObservationNoteDataService.API
    val uploadApi: ObservationNoteDataService.API
    suspend fun getObservationNoteList(observationChecklistId: Int): Response<ObservationNoteResponse>
    suspend fun addNewNote(observationChecklistId: Int, addNoteRequestBody: AddNoteRequestBody): Response<AddNoteResponse>
    /**
     * Targets one note within one checklist, so both ids are needed, and the body carries the
     * competency links to set.
     */
    suspend fun updateLinkedCompetencies(
        observationChecklistId: Int,
        noteId: Long,
        updateLinkedCompetencyRequestBody: UpdateLinkedCompetencyRequestBody
    ): Response<UpdateLinkedCompetencyResponse>
    /**
     * Deletion also takes both ids, and the types alone do not tie the note id to that checklist.
     */
    suspend fun deleteNote(observationChecklistId: Int, noteId: Long): Response<DeleteNoteResponse>
}
