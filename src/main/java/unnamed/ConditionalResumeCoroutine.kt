/*
 * Awaits runPrimary unless the view model's isSecondary is set; in that case it awaits
 * runSecondary.
 */
package unnamed

internal suspend fun conditionalResume(viewModel: FlowController) {
    if (!viewModel.isSecondary) {
        viewModel.runPrimary()
    } else {
        viewModel.runSecondary()
    }
}
