package com.zalnovik.learning.lxp.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import unnamed.HomeNavigationListener
import unnamed.NavHostState
import unnamed.renderHomeScreen

class HomeScaffoldContent(private val fragment: HomeLXPFragment) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        renderHomeScreen(
            paddingValues,
            user = fragment.user,
            viewModel = fragment.homeViewModel,
            secondaryViewModel = fragment.secondaryViewModel,
            navHostState = NavHostState(fragment.findNavController()),
            trainingViewModel = fragment.lxpViewModel,
            navigator = remember(fragment) { HomeNavigationListener(fragment) }
        )
    }
}
