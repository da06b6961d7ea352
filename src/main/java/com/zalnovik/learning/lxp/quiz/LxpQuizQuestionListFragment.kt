/*
 * Hosts the quiz question list as a Compose screen. onAttach fills the user and view model factory
 * from the app component, and the lazies that need them are read only later. The view model comes
 * from the back stack entry of the graph named by graphId. LxpQuizDetailFragment resolves the same
 * entry, so both screens share one view model.
 */
package com.zalnovik.learning.lxp.quiz

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import javax.inject.Inject
import unnamed.LxpQuizCardViewModel
import unnamed.ThemeColorCache
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider

class LxpQuizQuestionListFragment : Fragment() {

    @Inject
    lateinit var user: User

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The quiz player's view model of the opening graph (graphId), shared with LxpQuizDetailFragment. */
    val viewModel: LxpQuizCardViewModel by lazy {
        // getBackStackEntry throws when the graph quizArgs names is not on the back stack. The
        // entry owns the view model, so the view model outlives this fragment.
        ViewModelProvider(findNavController().getBackStackEntry(quizArgs), viewModelFactory)[LxpQuizCardViewModel::class.java]
    }

    /**
     * A null Bundle or a missing graphId key both fall back to R.id.navLxpDetail.
     */
    val quizArgs: Int by lazy { arguments?.getInt("graphId", R.id.navLxpDetail) ?: R.id.navLxpDetail }

    val colorPair: Pair<Int, Int> by lazy { ThemeColorCache.colorsOf(user, requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When component is null nothing is assigned here.
        LearningApp.component?.let { learningApp ->
            user = learningApp.userProvider.get()
            viewModelFactory = learningApp.viewModelFactory.get()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView =
            ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.Default)
                setContent {
                    val colors = MaterialTheme.colorScheme
                    // colorPair is first read here, after onAttach set user. The copy keeps the
                    // ambient scheme and overrides only these five slots.
                    MaterialTheme(
                        colorScheme = colors.copy(
                            primary = Color(colorPair.first),
                            onPrimary = Color.White,
                            secondary = Color(colorPair.second),
                            surface = Color.White,
                            onSurface = Color.Black,
                        ),
                        content = { QuizQuestionListScreenContent(this@LxpQuizQuestionListFragment).invoke(currentComposer, 0) }
                    )
                }
            }
        return composeView
    }
}
