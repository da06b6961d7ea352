package unnamed

/**
 * A load's events as the skills and check-ins collectors read them: loading, the loaded value, or the error.
 */
sealed class SkillsEvent<out T> {
    object LoadingProgress : SkillsEvent<Nothing>()
    data class FollowUpError(val error: Throwable) : SkillsEvent<Nothing>()
    data class SkillsLoadedEvent<out T>(val skills: T) : SkillsEvent<T>()
}
