/*
 * Holds one scheduled training session read from JSON by Gson, with each property bound to the key
 * named in its SerializedName annotation. Every property is nullable, so a missing or null key
 * leaves that property null and callers must handle it.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * Dates, time zone and meeting fields stay raw strings; nothing here parses or checks them.
 */
data class TrainingDetails(
        @SerializedName("id") val id: String?,

        @SerializedName("startDate") val startDate: String?,

        @SerializedName("endDate") val endDate: String?,

        @SerializedName("timeZone") val timeZone: String?,

        @SerializedName("registrationType") val registrationType: String?,

        @SerializedName("conferencingTool") val conferencingTool: String?,

        @SerializedName("registrationLimit") val registrationLimit: Int?,

        @SerializedName("registrationsCount") val registrationsCount: Int?,

        @SerializedName("lastRegistrationDate") val lastRegistrationDate: String?,

        @SerializedName("meetingDetails") val meetingDetails: String?,

        @SerializedName("meetingDetailType") val meetingDetailType: String?,

        @SerializedName("recordingDetails") val recordingDetails: String?,

        @SerializedName("icsFile") val icsFile: String?,

        @SerializedName("registrations") val registrations: Registrations?
)
