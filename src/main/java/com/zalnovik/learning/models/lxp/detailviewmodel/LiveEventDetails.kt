/*
 * Holds a live event's schedule, registration, meeting and recording details; only id and
 * isRecording are non-null, so every other value may be absent.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

data class LiveEventDetails(
    val id: String,
    val startDate: String?,
    val endDate: String?,
    val timeZone: String?,
    val registrationType: String?,
    val registrationLimit: Int?,
    val registrationsCount: Int?,
    val lastRegistrationDate: String?,
    val meetingDetails: String?,
    val meetingDetailType: String?,
    val recordingDetails: String?,
    val isRecording:Boolean,
    val registrationID: String?,
    val registrationState: String?
)
