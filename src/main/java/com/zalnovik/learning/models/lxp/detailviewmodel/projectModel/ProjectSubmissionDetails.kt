/*
 * Gson model for one submission to a project, holding its grade, pass result, submission count, a
 * Remarks comment and attached media, all nullable.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.projectModel

import com.zalnovik.learning.models.lxp.detailviewmodel.FileStack
import com.zalnovik.learning.models.lxp.detailviewmodel.Media
import com.zalnovik.learning.models.lxp.detailviewmodel.Remarks
import com.google.gson.annotations.SerializedName

data class ProjectSubmissionDetails(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("grade")
    val grade: String?,
    @SerializedName("submission")
    val submission: String?,
    @SerializedName("submissionsCount")
    val submissionsCount: Int?,
    @SerializedName("isPass")
    val isPass: Boolean?,
    @SerializedName("comment")
    val comment: Remarks?,
    @SerializedName("media")
    val fileStack: List<FileStack>?,
    @SerializedName("media_file")
    val mediaFile: Media?
)
