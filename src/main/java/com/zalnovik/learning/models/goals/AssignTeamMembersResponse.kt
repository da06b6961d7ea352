/*
 * The Gson shape of the team members offered for assignment, under "data". It is Parcelable so it
 * can be passed between screens.
 */
package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignTeamMembersResponse(
    @SerializedName("data")
    val list: List<AssignTeamMember>?
) : Parcelable {
    /**
     * isAssigned and isSubordinatesIncluded are var so a screen can toggle them on the parsed
     * object, while hasSubordinates stays fixed.
     */
    @Parcelize
    data class AssignTeamMember(
        @SerializedName("id") val id: String,
        @SerializedName("fullName") val fullName: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("thumbImgUrl") val thumbImgUrl: String?,
        @SerializedName("hasSubordinates") val hasSubordinates: Boolean,
        @SerializedName("isAssigned") var isAssigned: Boolean,
        @SerializedName("isSubordinatesIncluded") var isSubordinatesIncluded: Boolean
    ) : Parcelable
}
