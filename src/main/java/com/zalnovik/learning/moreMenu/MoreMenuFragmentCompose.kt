package com.zalnovik.learning.moreMenu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import unnamed.MeViewModel
import unnamed.MainActivityViewModel

/**
 * The More ("Me") tab (bottom navigation navMoreMenu): the cards of [MoreMenuContent] that lead to
 * skills, channels, downloads, approvals, goals, the observation checklist, check-ins, QR scanning
 * and settings, and forget-me and log-out.
 */
class MoreMenuFragmentCompose : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The activity's view model, shared with MainActivity.
     */
    val viewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    /**
     * The menu's own state.
     */
    val uiState: MeViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MoreMenuContent(this@MoreMenuFragmentCompose).invoke(currentComposer, 0)
            }
        }
}
