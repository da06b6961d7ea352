package com.zalnovik.learning.lxp.poll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import unnamed.PollContent
import unnamed.ShowPollConfirmDialogAction

/**
 * Body of the poll screen, given the scaffold padding. It builds the three callbacks PollContent
 * needs and keeps them across recompositions.
 */
class PollDetailContent(fragment: LxpPollDetailFragment, state: SnackbarHostState, openState: MutableState<Boolean>) :
    Function3<PaddingValues, Composer, Int, Unit> {
    val openState: MutableState<Boolean>
    val state: SnackbarHostState
    val fragment: LxpPollDetailFragment

    init {
        this.fragment = fragment
        this.state = state
        this.openState = openState
    }

    // A ComposableLambda is a Function2 as well, so a cast to the function type Function3 fails its arity check.
    private val content = @Composable { padding: PaddingValues -> invoke(padding) } as ComposableLambda

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(padding, composer, changed)
    }

    // Compiled, this composable has the JVM signature of the Function3 invoke above, hence its JVM name.
    @JvmName("content")
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val fragment = this.fragment
        val viewModel = fragment.viewModel

        // Each callback is remembered on its own. Rebuilt when the fragment instance changes, so
        // the back callback never keeps a stale fragment.
        val onBack: (CardAction) -> Unit = remember(fragment) { { _ -> fragment.findNavController().navigateUp() } }

        // Built only once. openState is not compared, so a different state passed later
        // does not replace the remembered action.
        val onSetOpen = remember { ShowPollConfirmDialogAction(openState) }

        val onNavigateBack: () -> Unit = remember(fragment) { { fragment.findNavController().navigateUp() } }

        PollContent(viewModel, padding, onBack, { onSetOpen.invoke() }, onNavigateBack, state)
    }
}
