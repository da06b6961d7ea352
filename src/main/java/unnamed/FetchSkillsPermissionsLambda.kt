package unnamed

suspend fun TrainingViewModel4.fetchSkillsPermissions() {
    // When offline, the fetch is skipped entirely and nothing here retries it.
    if (networkUtilWrapper.isConnected()) {
        skillsRepository.fetchUserSkillsProfilePermissions()
    }
}
