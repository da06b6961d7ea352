/*
 * Hosts the LXP home screen as Compose content and holds what HomeScaffoldContent reads from it:
 * the injected user, three view models and the theme colours. Injection happens in onAttach, and
 * the lazily built view models and colours depend on it. The activity-scoped MainActivityViewModel
 * supplies an unread notification count, which is observed once the view exists. The feed and
 * shared view models live on the navLXPHome back-stack entry. Pressing back on this screen clears
 * DISABLECHECK and finishes the activity.
 */
package com.zalnovik.learning.lxp.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import unnamed.DISABLECHECK
import unnamed.FeedCarouselViewModel
import unnamed.MainActivityViewModel
import unnamed.ResultObserver
import unnamed.SharedViewModel

class HomeLXPFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var user: User

    /**
     * Null when the fragment has no activity, and the Compose theme then falls back to the
     * color_primary and color_accent resources. Because the value is lazy, a null result is kept
     * for the fragment's life.
     */
    private val themeColors: Triple<Int, Int, Int>? by lazy {
        activity?.run {
            getThemeColors(this@HomeLXPFragment.user.theme.target, this)
        }
    }

    /**
     * Taken from the activity's ViewModelProvider with the injected factory, so it is shared with
     * the activity. Only when there is no activity does it fall back to a fragment-scoped instance
     * from the default factory.
     */
    val lxpViewModel: MainActivityViewModel by lazy {
        activity?.run {
           ViewModelProvider(this, viewModelFactory).get(MainActivityViewModel::class.java)
        } ?: run{
            val vm : MainActivityViewModel by viewModels()
            vm
        }
    }

    /**
     * Owned by the navLXPHome back-stack entry, so it lasts while that destination stays on the
     * back stack.
     */
    val homeViewModel: FeedCarouselViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.navLXPHome) },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Uses the same navLXPHome owner as homeViewModel.
     */
    val secondaryViewModel: SharedViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.navLXPHome) },
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        LearningApp.component?.run {
            inject(this@HomeLXPFragment)
        }
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true){

            override fun handleOnBackPressed() {
                // Clears the global DISABLECHECK flag, then closes the whole activity instead of
                // popping the back stack.
                DISABLECHECK = false
                activity?.finish()
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {


            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                // Unlike the downloads screen, this theme leaves the background at the Material
                // default.
                val colors = MaterialTheme.colorScheme.copy(
                    primary = themeColors?.first?.let { Color(it) } ?: colorResource(R.color.color_primary),
                    onPrimary = Color.White,
                    secondary = themeColors?.second?.let { Color(it) } ?: colorResource(R.color.color_accent),
                    onBackground = Color.White,
                    surface = Color.White,
                    onSurface = Color.Black
                )
                MaterialTheme(colorScheme = colors) {
                    HomeScreenContent(this@HomeLXPFragment).invoke(currentComposer, 0)
                }
            }
        }
    }
    /**
     * Created with the fragment and reused for every view, so each onViewCreated attaches this
     * same instance.
     */
    private val resultObserver : ResultObserver<Boolean> = ResultObserver(this)

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.run {
            // activity?.run only guards the observe call. lxpViewModel itself is resolved here if
            // nothing read it earlier.
            lxpViewModel.unreadNotificationCountLiveData.observe(viewLifecycleOwner, resultObserver)
        }
    }

}
