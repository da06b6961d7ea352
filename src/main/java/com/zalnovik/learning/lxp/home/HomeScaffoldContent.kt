package com.zalnovik.learning.lxp.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import unnamed.HomeNavigationListener
import unnamed.NavHostState
import unnamed.renderHomeScreen

/**
 * Body of the home scaffold; HomeScreenContent hands it to the scaffold as its content lambda.
 */
class HomeScaffoldContent(private val fragment: HomeLXPFragment) : Function3<PaddingValues, Composer, Int, Unit> {

    // A ComposableLambda is a Function2 as well, so a cast to the function type Function3 fails its arity check.
    private val content = @Composable { paddingValues: PaddingValues -> Content(paddingValues) } as ComposableLambda

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(paddingValues, composer, changed)
    }

    @Composable
    fun Content(paddingValues: PaddingValues) {
        renderHomeScreen(
            paddingValues,
            user = fragment.user,
            viewModel = fragment.homeViewModel,
            sharedViewModel = fragment.secondaryViewModel,
            navigation = NavHostState(fragment.findNavController()),
            mainActivityViewModel = fragment.lxpViewModel,
            onClick = remember(fragment) { HomeNavigationListener(fragment) }
        )
    }
}
