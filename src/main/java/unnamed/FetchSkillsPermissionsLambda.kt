/*
 * Calls the permissions fetch only when the connectivity check reports connected.
 */
package unnamed

suspend fun MainActivityViewModel.fetchSkillsPermissions() {
    if (networkUtilWrapper.isConnected()) {
        skillsRepository.fetchUserSkillsProfilePermissions()
    }
}
