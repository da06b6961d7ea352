package unnamed

/**
 * UI State of First Time User Experience
 * **/
data class FirstTimeUserExperienceUiState(
    val showFirstTimeUserExperience: Boolean? = null,
    val isRefreshing: Boolean = false
)
