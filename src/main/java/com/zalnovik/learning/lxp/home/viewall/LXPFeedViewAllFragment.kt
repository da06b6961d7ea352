/*
 * Hosts the view-all feed in a Compose view themed with two colours from a lazily built pair. The
 * app component supplies the view model factory in onAttach, and that must run before any view
 * model is read, because the factory is a lateinit. Navigation arguments, a fragment-scoped
 * content view model and a view model shared through the feed view-all back stack entry are each
 * resolved lazily on first use. The composition is disposed when the view tree's lifecycle is
 * destroyed.
 */
package com.zalnovik.learning.lxp.home.viewall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import unnamed.ContentViewModel
import unnamed.FeedViewAllFragmentArgs
import unnamed.SharedViewModel
import unnamed.ThemeColorCache
import unnamed.FeedViewAllThemeColorsProvider
import androidx.lifecycle.ViewModelProvider

class LXPFeedViewAllFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val navArgs: FeedViewAllFragmentArgs by NavArgsLazy(FeedViewAllFragmentArgs::class) {
        // Throws on first read if the fragment was created without an arguments bundle.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    val feedViewModel: ContentViewModel by lazy {
        // Because this is lazy, the factory is read only on first access, after onAttach has set
        // it.
        ViewModelProvider(this, viewModelFactory).get(ContentViewModel::class.java)
    }

    // Scoped to the back stack entry of the feed view-all destination
    val lxpViewModel: SharedViewModel by run {
        // The entry is looked up once, on first view model access, and getBackStackEntry throws if
        // that destination is not on the back stack at that moment.
        val backStackEntry = lazy {
            findNavController().getBackStackEntry(R.id.feedViewAllFragment)
        }
        ViewModelLazy(
            SharedViewModel::class,
            { backStackEntry.value.viewModelStore },
            { viewModelFactory },
            { backStackEntry.value.defaultViewModelCreationExtras }
        )
    }

    @Suppress("UNCHECKED_CAST")
    val colors: Pair<Int, Int> by (lazy(FeedViewAllThemeColorsProvider(this, 1)) as Lazy<Pair<Int, Int>>)

    override fun onAttach(context: Context) {
        // The factory is set before super.onAttach. If the component is null, the field stays
        // uninitialised and the first view model read throws UninitializedPropertyAccessException.
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = Color(colors.first),
                        surface = Color.White,
                        onSecondary = Color.White,
                        secondary = Color(colors.second),
                        background = colorResource(R.color.gray_background),
                        surfaceVariant = Color.White,
                        tertiary = Color.White,
                        onPrimary = Color.Black,
                        outlineVariant = Color.White
                    )
                ) {
                    // colors is first read inside this composition, so its provider runs no
                    // earlier than the first composition.
                    ViewAllScreenContent(this@LXPFeedViewAllFragment).invoke(currentComposer, 0)
                }
            }
        }
    }

}
