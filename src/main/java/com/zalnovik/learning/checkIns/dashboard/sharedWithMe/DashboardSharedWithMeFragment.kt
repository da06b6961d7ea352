/*
 * Hosts the shared-with-me dashboard sheet as Compose content inside a fragment. onAttach takes
 * the view-model factory from the app component before the lazy viewModel is first read, and
 * onViewCreated sets the activity toolbar title from that view model's localization map.
 */
package com.zalnovik.learning.checkIns.dashboard.sharedWithMe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.main.MainActivity
import javax.inject.Inject
import androidx.compose.runtime.currentComposer
import unnamed.DashboardSharedWithMeViewModel
import unnamed.LearningTheme
import unnamed.TextFormatUtils.toTitleCaseForLocale

class DashboardSharedWithMeFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DashboardSharedWithMeViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // The factory is set only when LearningApp.component is non-null, and viewModel must not
        // be read before this runs.
        LearningApp.component?.let { loginComponent ->
            viewModelFactory = loginComponent.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, not
            // merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LearningTheme {
                    DashboardSharedWithMeSheetLambda(this@DashboardSharedWithMeFragment).invoke(currentComposer, 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is read once, so localization loaded later does not change it. It is empty
        // when the map or key is absent. The host must be MainActivity for the cast.
        viewModel.let { viewModel ->
            val items = viewModel.localization.value?.items
            (activity as MainActivity).setToolbarTitle(
                items?.get("Perf.Check-Ins.SharedWithMePage.sharedWithMeText").toTitleCaseForLocale() ?: ""
            )
        }
    }
}
