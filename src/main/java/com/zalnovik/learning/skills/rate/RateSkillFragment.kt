/*
 * Hosts the skill rating screen in a ComposeView and shares its view model with the skills
 * dashboard through the navigationSkills graph. Injection in onAttach comes first because the
 * lazily created view model needs the injected factory. onCreateView then asks the view model for
 * the templates named in the navigation arguments and builds themed Compose content. A fragment
 * result listener is registered once the view exists, and a final destroy resets the shared
 * progress and page state.
 */
package com.zalnovik.learning.skills.rate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import unnamed.ProgressUiState
import unnamed.RateSkillFragmentArgs
import unnamed.RatingResultListener
import unnamed.SkillsDashboardViewModel
import unnamed.SkillsPageState
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.setFragmentResultListener
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider

class RateSkillFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: SkillsDashboardViewModel by navGraphViewModels(R.id.navigationSkills) {
        viewModelFactory
    }
    private val dimensions = lazy {
        Pair(R.color.gray_background, R.color.white)
    }
    val args: RateSkillFragmentArgs by navArgs()
    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            component.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including a return from the back stack, so the templates
        // are requested again each time.
        viewModel.loadRatingTemplates(args.templateId)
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
                    RateSkillContent(this@RateSkillFragment, this@apply)()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results set under this key on the parent fragment manager go to RatingResultListener
        // while this fragment is at least started.
        setFragmentResultListener("SINGLE_SELECTED_ITEM", RatingResultListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the fragment is recreated and keeps using the same state,
        // so nothing is reset. A null activity makes the check false, so the reset still runs.
        if (activity?.isChangingConfigurations == true) return
        viewModel.progressState.update { ProgressUiState() }
        viewModel.pageState.update { SkillsPageState() }
    }

}
