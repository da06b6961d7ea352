/*
 * Gson-parsed page of training registrations with the server's total count; either field may be
 * absent.
 */
package com.zalnovik.learning.models.lxp.attendeesModel

import com.zalnovik.learning.models.lxp.detailviewmodel.Registrations
import com.google.gson.annotations.SerializedName

data class AttendeesApiModel(
    @SerializedName("total")
    val total:Int?,
    @SerializedName("registrations")
    val registrations:List<Registrations>?
)
