/*
 * Holds one attendee's registration id, state, training, name, avatar URL and handle, each
 * nullable.
 */
package com.zalnovik.learning.models.lxp.attendeesModel

data class AttendeeUIModel(
    val id:String?,
    val state:String?,
    val trainingId:String?,
    val fullName:String?,
    val imageURL:String?,
    val handle:String?
)
