package com.zalnovik.learning.lxp.providerDetail

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import unnamed.ItemRenderer
import unnamed.SearchScreens
import unnamed.ViewNavigation

/**
 * Compose content for the provider search screen. On each composition that isn't skipped it reads
 * the fragment's view model and nav args.
 */
class ProviderSearchContent(
    val fragment: ProviderLearningSearchFragment,
    val composeView: ComposeView,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose: reuse the previous group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = fragment.viewModel.value
            val navController = ViewNavigation.findController(composeView)
            val itemRenderer = ItemRenderer(navController)
            val args = fragment.args.value
            // A null providerType is passed on as an empty string.
            SearchScreens.showProviderSearch(
                viewModel,
                itemRenderer,
                args.providerId,
                args.providerType ?: "",
                composer,
                0,
            )
        }
    }
}
