/*
 * Holds one page of team member search results, with the server's totalRecords count. Each member
 * has an id, first and last name, title and picture address. A member is Parcelable, so it can be
 * passed on in a Bundle.
 */
package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class SearchTeamMemberResponse(
    @SerializedName("data")
    val list: List<SearchTeamMember>?,
    @SerializedName("totalRecords")
    val totalRecords: Int?
) {
    @Parcelize
    data class SearchTeamMember(
        @SerializedName("id") val id: Int,
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("imgUrl") val imgUrl: String?
    ) : Parcelable
}
