/*
 * Turns an attendees response into UI rows and picks one avatar URL for each registered user,
 * resolved through MediaUrlResolver.
 */
package com.zalnovik.learning.models.lxp.attendeesModel

import com.zalnovik.learning.models.lxp.detailviewmodel.Avatarimages
import unnamed.MediaUrlResolver

/**
 * A null receiver or a null registrations list gives an empty list, never null.
 */
fun AttendeesApiModel?.mapToAttendeeUIModel(): List<AttendeeUIModel> {
    val listTemp = mutableListOf<AttendeeUIModel>()
    this?.let {
        // The map result is discarded; each registration adds one model to listTemp, in the
        // response order.
        it.registrations?.map {
            val model = AttendeeUIModel(
                id = it.id,
                state = it.state,
               trainingId = it.trainingId,
               fullName = it.registerUser?.fullName,
                imageURL = it.registerUser?.avatarimageUrls.getUserProfileImageURL(),
                handle = it.registerUser?.handle
            )
            listTemp.add(model)
        }
    }
    return listTemp
}

fun Avatarimages?.getUserProfileImageURL(): String? {
    if (this == null) return null
    // Size preference is medium, then small, tiny, large; a user with only tiny and large gets
    // tiny.
    val urlPath = when {
        this.medium != null -> this.medium
        this.small != null -> this.small
        this.tiny != null -> this.tiny
        this.large != null -> this.large
        else -> null
    }

    // Only a non-null path is resolved, so a user with no image sizes gets null.
    return urlPath?.let { MediaUrlResolver.resolveUrl(it) }
}
