/*
 * Binds the skill details screen to its fragment's two view models, its navigation arguments and
 * the nav controller found from the hosting ComposeView, and renders it when the instance is
 * called as a composable.
 */
package com.zalnovik.learning.skills.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import unnamed.NavHolder
import unnamed.SkillDetailsScreen

class SkillDetailsContent(
    private val fragment: SkillDetailsFragment,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        SkillDetailsScreen(
            fragment.skillsViewModel,
            fragment.detailsViewModel,
            NavHolder(Navigation.findNavController(composeView)),
            fragment.args
        )
    }
}
