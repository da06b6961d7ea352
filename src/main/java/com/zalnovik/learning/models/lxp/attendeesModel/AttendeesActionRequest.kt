/*
 * Gson request body that moves the listed training registrations from current_state to new_state
 * at once.
 */
package com.zalnovik.learning.models.lxp.attendeesModel

import com.google.gson.annotations.SerializedName

data class AttendeesActionRequest(
    @SerializedName("current_state")
    val currentState:String,
    @SerializedName("new_state")
    val newState:String,
    @SerializedName("training_registration_ids")
    val regIDs:List<String>
)
