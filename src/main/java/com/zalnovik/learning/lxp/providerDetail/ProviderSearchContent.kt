/*
 * Shows the provider search screen for a fragment. It reads the fragment's view model and
 * arguments, builds an ItemRenderer from the nav controller found through composeView, and passes
 * the provider id and type to showProviderSearch.
 */
package com.zalnovik.learning.lxp.providerDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import unnamed.ItemRenderer
import unnamed.showProviderSearch

class ProviderSearchContent(
    val fragment: ProviderLearningSearchFragment,
    val composeView: ComposeView,
) {

    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel.value
        // findNavController walks up from composeView, so the view must already sit under a
        // NavHost when this composes.
        val navController = Navigation.findNavController(composeView)
        val itemRenderer = ItemRenderer(navController)
        val args = fragment.args.value
        // A null providerType is passed on as an empty string.
        showProviderSearch(
            viewModel,
            itemRenderer,
            args.providerId,
            args.providerType ?: "",
        )
    }
}
