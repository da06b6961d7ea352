/*
 * Builds the section list's Compose content by handing the fragment's list view model, the padding
 * and a click handler to UserSelectionHandler.handle.
 */
package com.zalnovik.learning.lxp.journey

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.SectionSelectionHandler
import unnamed.UserSelectionHandler

@Composable
fun JourneySectionListContent(
    paddingValues: PaddingValues,
    fragment: JourneySectionListFragment
) {
    val viewModel = fragment.listViewModel
    // Keyed on the fragment, so recomposition reuses one handler, and a new one is built only when
    // a different fragment is passed.
    val onSectionClick = remember(fragment) {
        SectionSelectionHandler(fragment)
    }
    
    UserSelectionHandler.handle(
        vm = viewModel,
        paddingValues = paddingValues,
        onClick = onSectionClick
    )
}
