package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName

/**
 * Response model for a user's goals
 */
data class GoalsForUserResponse(
    @SerializedName("data")
    val data: List<GoalItem>?,
    
    @SerializedName("status")
    val status: Int?,
    
    @SerializedName("timeStamp")
    val timeStamp: String?,
    
    @SerializedName("totalRecords")
    val totalRecords: Int?
) {
    /**
     * Individual goal item in the response
     */
    data class GoalItem(
        @SerializedName("HasActiveTaskOrTarget")
        val hasActiveTaskOrTarget: Boolean?,
        
        @SerializedName("Id")
        val id: Int,
        
        @SerializedName("IsShared")
        val isShared: Boolean,
        
        @SerializedName("Progress")
        val progress: Double,
        
        @SerializedName("ProgressColor")
        val progressColor: String?,
        
        @SerializedName("ProgressText")
        val progressText: String?,
        
        @SerializedName("StartDate")
        val startDate: String?,
        
        @SerializedName("TargetDate")
        val targetDate: String?,
        
        @SerializedName("Title")
        val title: String?,
        
        @SerializedName("User")
        val user: User?,
        
        @SerializedName("UserName")
        val userName: Int?,
        
        @SerializedName("Weight")
        val weight: Double
    ) {
        /**
         * User information for the goal
         */
        data class User(
            @SerializedName("FirstName")
            val firstName: String?,
            
            @SerializedName("Id")
            val id: Int?,
            
            @SerializedName("LastName")
            val lastName: String?
        )
    }
}
