package com.zalnovik.learning.lxp.myLearnings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import unnamed.LazyFragmentProvider
import unnamed.MainActivityViewModel
import unnamed.MyLearningScreen
import unnamed.MyLearningViewModel
import unnamed.NavigationHolder
import unnamed.SharedViewModel

/**
 * The LXP "My learning" tab (bottom navigation navGalaxyMyLearnings, destination galaxyMyLearnings): the user's
 * assignments, paged from the LXP host into the local store, drawn by [MyLearningScreen].
 */
class MyLearningsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the navGalaxyMyLearnings entry, as the detail screens it opens hand cards back through [sharedViewModel].
     */
    val learningsViewModelDelegate: Lazy<MyLearningViewModel> = viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.navGalaxyMyLearnings) },
        factoryProducer = { viewModelFactory }
    )

    private val sharedViewModel: SharedViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.navGalaxyMyLearnings) },
        factoryProducer = { viewModelFactory }
    )

    private val mainActivityViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java]
    }

    /**
     * The portal theme's (primary, accent) colors: the shared ones once known, else the user's theme (LazyFragmentProvider kind 2).
     */
    @Suppress("UNCHECKED_CAST")
    private val themeColors: Pair<Int, Int>? by lazy(LazyFragmentProvider(this, 2) as () -> Pair<Int, Int>?)

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val navigation = NavigationHolder(findNavController())
            setContent {
                val colors = MaterialTheme.colorScheme.copy(
                    primary = Color(themeColors?.first ?: requireContext().getColor(R.color.color_primary)),
                    onPrimary = Color.White,
                    surface = Color.White,
                    onSurface = Color.Black
                )
                MaterialTheme(colorScheme = colors) {
                    MyLearningScreen(learningsViewModelDelegate.value, navigation, sharedViewModel, mainActivityViewModel)
                }
            }
        }
}
