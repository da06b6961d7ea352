/*
 * Gson model for a project's settings as read from JSON, covering grading, passing grade,
 * re-attempt limits and attached media. Every property is nullable, so a key absent from the JSON
 * leaves null rather than failing. The JSON keys are camelCase apart from filestack, which fills
 * fileStack.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.projectModel

import com.zalnovik.learning.models.lxp.detailviewmodel.FileStack
import com.zalnovik.learning.models.lxp.detailviewmodel.Media
import com.google.gson.annotations.SerializedName

data class ProjectDetails(
    @SerializedName("filestack")
    val fileStack: List<FileStack>?,
    @SerializedName("canCompleteCardOnFail")
    val canCompleteCardOnFail: Boolean?,
    @SerializedName("gradeRange")
    val gradeRange: String?,
    @SerializedName("graderType")
    val graderType: String?,
    @SerializedName("gradingScale")
    val gradingScale: String?,
    @SerializedName("gradingSystem")
    val gradingSystem: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("maxReAttemptsAllowed")
    val maxReAttemptsAllowed: Int?,
    @SerializedName("media")
    val media: Media?,
    @SerializedName("passingGrade")
    val passingGrade: String?,
    @SerializedName("showPassingGrade")
    val showPassingGrade: Boolean?,
    @SerializedName("showReattempts")
    val showReattempts: Boolean?,
    @SerializedName("submitterType")
    val submitterType: String?
)
