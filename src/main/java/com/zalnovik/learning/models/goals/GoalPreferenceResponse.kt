/*
 * Models the portal's goal preferences as Gson reads them. The first Data entry holds the on
 * switch, the team permission, the date format, the precision and the attachment size limit. It
 * also holds the current period, the alignment and target options, and each field's label and
 * visibility. isEnabled and Attribute.isReadOnlyForSourceType turn nullable values into plain
 * booleans, and both treat null as false. All nested types are Parcelable, so the preferences
 * entry can be passed whole to another screen.
 */
package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The goal preferences of the user's portal. Callers read the first entry of list.
 */
data class GoalPreferenceResponse(
    @SerializedName("data")
    val list: List<Data>
) {
    /** Goals are on for the portal when the first entry says so explicitly. */
    fun isEnabled(): Boolean = list.firstOrNull()?.enabled == true

    @Parcelize
    data class Data(
        @SerializedName("enabled")
        val enabled: Boolean?,
        @SerializedName("hasTeamGoalPermission")
        val hasTeamGoalPermission: Boolean,
        @SerializedName("dateFormat")
        val dateFormat: String?,
        @SerializedName("precision")
        val precision: Int?,
        @SerializedName("maxAttachmentFileSize")
        val maxAttachmentFileSize: Long?,
        @SerializedName("currentPeriod")
        val currentPeriod: CurrentPeriod?,
        @SerializedName("alignGoalPreferences")
        val alignGoalPreferences: AlignGoalPreferences?,
        @SerializedName("targetPreferences")
        val targetPreferences: TargetPreferences?,
        @SerializedName("localizations")
        val localizations: Localizations,
        /** Whether an approved goal's success descriptors may still be edited (absent: they may). */
        @SerializedName("allowSuccessDescriptorEditAfterApproval")
        val allowSuccessDescriptorEditAfterApproval: Boolean? = null
    ) : Parcelable {

        /**
         * Gives the bounds of the current goal period as strings, in whatever form the server
         * sends them. Either bound may be null.
         */
        @Parcelize
        data class CurrentPeriod(
            @SerializedName("startDate")
            val startDate: String?,
            @SerializedName("endDate")
            val endDate: String?
        ) : Parcelable

        /**
         * Holds the alignment options: whether alignment is forced, and whether tasks and targets
         * are inherited. Each is a nullable Boolean, so null has to be handled apart from false.
         */
        @Parcelize
        data class AlignGoalPreferences(
            @SerializedName("forceAlign")
            val forceAlign: Boolean?,
            @SerializedName("inheritTasks")
            val inheritTasks: Boolean?,
            @SerializedName("inheritTarget")
            val inheritTarget: Boolean?
        ) : Parcelable

        /**
         * Holds the target options: whether targets may carry their own weight, and whether
         * stretch and threshold values are included. These flags match the stretch and threshold
         * fields of GoalTaskTargetResponse.Data.Target.
         */
        @Parcelize
        data class TargetPreferences(
            @SerializedName("allowIndividualWeight")
            val allowIndividualWeight: Boolean?,
            @SerializedName("includeStretch")
            val includeStretch: Boolean?,
            @SerializedName("includeThreshold")
            val includeThreshold: Boolean?
        ) : Parcelable

        /** The portal's label of each goal field and whether the field is shown. */
        @Parcelize
        data class Localizations(
            @SerializedName("goals") val goals: Attribute,
            @SerializedName("description") val description: Attribute,
            @SerializedName("startDate") val startDate: Attribute,
            @SerializedName("dueDate") val dueDate: Attribute,
            @SerializedName("status") val status: Attribute,
            @SerializedName("progress") val progress: Attribute,
            @SerializedName("weight") val weight: Attribute,
            @SerializedName("perspective") val perspective: Attribute,
            @SerializedName("categories") val categories: Attribute,
            @SerializedName("alignment") val alignment: Attribute,
            @SerializedName("attachments") val attachments: Attribute,
            @SerializedName("comments") val comments: Attribute,
            @SerializedName("success") val success: Attribute,
            @SerializedName("tasks") val tasks: Attribute,
            @SerializedName("targets") val targets: Attribute,
            @SerializedName("taskTarget") val taskTarget: Attribute
        ) : Parcelable {

            /**
             * Holds one goal field's settings: its name, its localized label, whether it is shown
             * (included), whether it is required, and the source type ids for which it is
             * read-only. isReadOnlyForSourceType returns false when readOnlySourceTypes is null or
             * empty. For example, with [2, 5], id 5 gives true and id 3 gives false.
             */
            @Parcelize
            data class Attribute(
                @SerializedName("name")
                val name: String?,
                @SerializedName("localization")
                val localization: String?,
                @SerializedName("included")
                val included: Boolean,
                @SerializedName("required")
                val required: Boolean,
                @SerializedName("readOnlySourceTypes")
                val readOnlySourceTypes: List<Int>?
            ) : Parcelable {
                /** The field cannot be edited on goals of these source types. */
                fun isReadOnlyForSourceType(sourceTypeId: Int): Boolean =
                    readOnlySourceTypes?.contains(sourceTypeId) == true
            }
        }
    }
}
