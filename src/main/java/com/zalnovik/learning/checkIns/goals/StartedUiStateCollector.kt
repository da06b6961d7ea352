/*
 * Renders each UI state with a UiStateRenderer, collecting only while the fragment is started and
 * resuming when it starts again.
 */
package com.zalnovik.learning.checkIns.goals

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun CheckInGoalFilterFragment.collectUiState() {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect(UiStateRenderer(this@collectUiState))
        }
    }
}
