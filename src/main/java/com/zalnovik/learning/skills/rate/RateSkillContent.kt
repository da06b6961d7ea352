/*
 * Lets RateSkillFragment render the rating screen by calling an instance as a composable. It
 * passes the fragment's shared view model, its navigation arguments and a navigation wrapper
 * around the controller found from the ComposeView.
 */
package com.zalnovik.learning.skills.rate

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import unnamed.RateSkillNavigation
import unnamed.showRatingContent

class RateSkillContent(
    private val fragment: RateSkillFragment,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        showRatingContent(
            fragment.viewModel,
            RateSkillNavigation(Navigation.findNavController(composeView)),
            fragment.args
        )
    }
}
