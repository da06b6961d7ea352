/*
 * Lets callers run the repository's suspending sync by invoking this object.
 */
package unnamed

internal class LoadSkillsCoroutine (private val viewModel: ScreenSyncRepository) {
    suspend operator fun invoke() {
        viewModel.sync();
    }
}
