/*
 * Suspends until the view model's b() call finishes, adding no logic of its own.
 */
package unnamed

suspend fun expandSheet(viewModel: VV2) {
    viewModel.b()
}
