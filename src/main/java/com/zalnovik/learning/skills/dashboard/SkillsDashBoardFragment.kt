/*
 * Shows the skills dashboard as a Compose screen inside a fragment. Dagger injection in onAttach
 * supplies the factory that the view model needs, so injection has to happen before the view model
 * is first read. onCreateView builds a themed ComposeView that hands the view model and a
 * repository built from the nav controller to SkillsSnackbarHost. onViewCreated logs a
 * profile-view analytics event once per view model and sets the host activity's toolbar title.
 */
package com.zalnovik.learning.skills.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import javax.inject.Inject
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.navigation.fragment.findNavController
import unnamed.AppAnalytics
import unnamed.SkillRepository
import unnamed.SkillsDashboardViewModel
import unnamed.SkillsSnackbarHost
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import unnamed.AmplitudeEventTracker

class SkillsDashBoardFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the navigationSkills graph, so RateSkillFragment uses this same instance, and it
     * lives as long as that graph stays on the back stack. It is created lazily through
     * viewModelFactory.
     */
    val viewModel: SkillsDashboardViewModel by navGraphViewModels(R.id.navigationSkills) {
        viewModelFactory
    }
    private val dimensions = lazy {
        Pair(R.color.gray_background, R.color.white)
    }

    override fun onAttach(context: Context) {
        // Must run before any viewModel access. If component is null, the lateinit factory stays
        // unset and the first viewModel read throws.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                MaterialTheme(MaterialTheme.colorScheme.copy(
                    background = colorResource(dimensions.value.first),
                    surface = Color.White,
                    primary = Color.White,
                    onPrimary = colorResource(dimensions.value.second),
                    outline = colorResource(R.color.gray_background),
                    onSurface = Color.White,
                    onBackground = Color.White,
                    error = Color.Black,
                    onError = Color.White,
                )) {
                    SkillsSnackbarHost(viewModel, SkillRepository(findNavController()))
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag lives on the shared view model, so returning from a nested screen recreates
        // this view without logging the event again.
        if (viewModel.isInitialized.not()) {
            viewModel.appAnalytics.logOnlineAmplitudeEvent(AppAnalytics.AmplitudeEventType.VIEW_SKILL_PROFILE, AmplitudeEventTracker())
            viewModel.isInitialized = true
        }
        (activity as MainActivity).setToolbarTitle(getString(R.string.res_skill))
    }
}
