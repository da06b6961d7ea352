/*
 * Describes the JSON body for creating a goal as Gson maps it, with each Kotlin property tied to
 * the PascalCase key it is written under. The outer class holds the goal's own fields and nests
 * types for its parts. Targets and tasks share one item shape, assignments sit inside a goal
 * assignment, and categories and success descriptors are small records. Every field is nullable
 * except assignmentType, which is a non-null Int defaulting to 1.
 */
package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

/**
 * The last six parameters have defaults, so callers may leave them out. The Kotlin name
 * parentGoalId is written under the key ParentId. It defaults to 0 rather than null, so with
 * Gson's default settings it still appears in the JSON unless it is set to null.
 */
data class CreateGoalRequestModel(
    @SerializedName("AllowOtherUsersToSeeAndAlignWithThisGoal")
    val allowOtherUsersToSeeAndAlignWithThisGoal: Boolean?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("GoalAssignment")
    val goalAssignment: GoalAssignment?,
    @SerializedName("GoalCategories")
    val goalCategories: List<GoalCategory>?,
    @SerializedName("GoalId")
    val goalId: Int?,
    @SerializedName("GoalType")
    val goalType: String?,
    @SerializedName("ManagerId")
    val managerId: String?,
    @SerializedName("Perspective")
    val perspective: String?,
    @SerializedName("StartDate")
    val startDate: String?,
    @SerializedName("SuccessDescriptors")
    val successDescriptors: List<SuccessDescriptor>?,
    @SerializedName("TargetDate")
    val targetDate: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("UserId")
    val userId: String?,
    @SerializedName("Weight")
    val weight: Double?,
    @SerializedName("GoalTargets")
    val goalTargets: List<GoalTaskTargetModel>? = null,
    @SerializedName("GoalTasks")
    val goalTasks: List<GoalTaskTargetModel>? = null,
    @SerializedName("AttachmentIds")
    val attachmentIds: List<Long>? = null,
    @SerializedName("AssignmentType")
    val assignmentType: Int = 1,
    @SerializedName("IsDynamicAssignment")
    val isDynamicAssignment: Boolean? = null,
    @SerializedName("ParentId")
    val parentGoalId: Long? = 0,
    ) {

    /**
     * One shape serves both the GoalTargets and GoalTasks lists, and targetId and taskId are
     * separate keys, so an item can carry either id. Progress is the only Float, while the other
     * measures are Double and the ids are Long.
     */
    data class GoalTaskTargetModel(
        @SerializedName("AlignedTargetId")
        val alignedTargetId: Long?,
        @SerializedName("Description")
        val description: String?,
        @SerializedName("DueDate")
        val dueDate: String?,
        @SerializedName("StartDate")
        val startDate: String?,
        @SerializedName("StartValue")
        val startValue: Double?,
        @SerializedName("Stretch")
        val stretch: Double?,
        @SerializedName("TargetValue")
        val targetValue: Double?,
        @SerializedName("Threshold")
        val threshold: Double?,
        @SerializedName("Type")
        val type: String?,
        @SerializedName("Weight")
        val weight: Double?,
        @SerializedName("Progress")
        val progress: Float?,
        @SerializedName("ActualValue")
        val actualValue: Double?,
        @SerializedName("UseSubordinateResults")
        val useSubordinateResults: Boolean?,
        @SerializedName("TargetId")
        val targetId: Long?,
        @SerializedName("TaskId")
        val taskId: Long?,
        /** The task's or target's name (the list and its view show it). */
        @SerializedName("Title")
        val title: String? = null
    )

    /**
     * Pairs the list of assignees with how the goal is managed and shared; managedBy and
     * sharingType are plain strings with no set of allowed values here.
     */
    data class GoalAssignment(
        @SerializedName("Assignments")
        val assignments: List<Assignment>?,
        @SerializedName("ManagedBy")
        val managedBy: String?,
        @SerializedName("SharingType")
        val sharingType: String?
    ) {
        /**
         * A single assignee entry: its id is a String, unlike the Long ids on targets and tasks,
         * and includeSubs is set per entry.
         */
        data class Assignment(
            @SerializedName("Id")
            val id: String?,
            @SerializedName("IncludeSubs")
            val includeSubs: Boolean?
        )
    }

    /**
     * Categories are sent by title only, with no id.
     */
    data class GoalCategory(
        @SerializedName("Title")
        val title: String?
    )

    /**
     * Index is carried as plain data; nothing here orders or checks the list by it.
     */
    data class SuccessDescriptor(
        @SerializedName("Description")
        val description: String?,
        @SerializedName("Index")
        val index: Int?,
        @SerializedName("Title")
        val title: String?
    )
}
