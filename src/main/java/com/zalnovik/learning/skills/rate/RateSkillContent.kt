package com.zalnovik.learning.skills.rate

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import unnamed.NavigationUtils
import unnamed.RateSkillNavigation
import unnamed.showRatingContent

class RateSkillContent(
    private val fragment: RateSkillFragment,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        // Runs on each composition; the nav controller is looked up from the hosting ComposeView.
        fragment.viewModel.showRatingContent(
            RateSkillNavigation(NavigationUtils.findNavController(composeView)),
            fragment.args
        )
    }
}
