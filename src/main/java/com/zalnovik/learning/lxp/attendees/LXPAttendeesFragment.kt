/*
 * Hosts a Compose attendee screen in a fragment. onAttach takes dependencies from the application
 * component. onCreateView copies navigation arguments into fields and builds a themed ComposeView.
 * onViewCreated starts a coroutine bound to the view lifecycle. The view model is built on the
 * first read of attendeesState, so trainingID must be set before the composition reads it.
 */
package com.zalnovik.learning.lxp.attendees

import timber.log.Timber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.LXPAttendeesFragmentArgs
import unnamed.AttendeesLifecycleCoroutine
import unnamed.EnrollmentStatusFilter
import unnamed.AttendeesViewModel
import unnamed.AuthCookieRequestBuilder
import unnamed.ThemeColorCache
import unnamed.showSnackbar
import androidx.lifecycle.ViewModelProvider

class LXPAttendeesFragment : Fragment() {

    /**
     * Set in onCreateView so updateComposeSafely has a view to anchor the snackbar to, and null
     * before that.
     */
    var composeView: ComposeView? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var user: User

    /**
     * The view model is registered with whatever value this holds when attendeesState is first
     * read.
     */
    var trainingID: String = ""
    var isExpanded: Boolean = false
    var isSelectable: Boolean = false
    @Inject
    lateinit var coil: AuthCookieRequestBuilder

    private val navArgs: LXPAttendeesFragmentArgs by navArgs()

    /**
     * The first read gets the view model from the factory and registers it for trainingID with the
     * all filter. Later reads return that instance without registering again.
     */
    internal val attendeesState: Lazy<AttendeesViewModel> = lazy {
        ViewModelProvider(this, viewModelFactory)[AttendeesViewModel::class.java].also {
            it.register(trainingID, EnrollmentStatusFilter.all)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies come from the application component once it exists
        val component = LearningApp.component
        // When the component is null, none of the three fields are assigned here.
        if (component != null) {
            viewModelFactory = component.viewModelFactory.get()
            user = component.userProvider.get()
            coil = AuthCookieRequestBuilder(component.cookieStore.get())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the composition reads attendeesState; otherwise registration would use the
        // empty ID.
        trainingID = navArgs.trainingId

        isExpanded = navArgs.isCompleteAction
        isSelectable = navArgs.isEventEnded

        return ComposeView(requireContext()).apply {
            composeView = this
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val colors = MaterialTheme.colorScheme
                // themeColors gives primary as first and secondary as second. When it yields null,
                // the color_primary and color_accent resources are used.
                MaterialTheme(
                    colorScheme = colors.copy(
                        primary = Color(themeColors.value?.first ?: requireContext().getColor(R.color.color_primary)),
                        onPrimary = Color.White,
                        secondary = Color(themeColors.value?.second ?: requireContext().getColor(R.color.color_accent)),
                        surface = Color.White,
                        surfaceVariant = Color.White,
                        onSurfaceVariant = Color.Black
                    )
                ) {
                    Scaffold { padding ->
                        AttendeesContent(this@LXPAttendeesFragment, padding)
                    }
                }
            }
        }
    }

    /**
     * Computed once, on its first read during composition, from the injected user and the context.
     */
    private val themeColors: Lazy<Pair<Int, Int>?> = lazy { ThemeColorCache.colorsOf(user, requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setToolbarTitle(getString(R.string.lxp_attendees_title))
        // Launched in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { AttendeesLifecycleCoroutine(this@LXPAttendeesFragment)() }
    }

    companion object {
        /**
         * Catches any Exception from the block and only logs it at verbose level, while Errors
         * still propagate.
         */
        private fun LXPAttendeesFragment.runCatching(block: () -> Unit) {
            try {
                block()
            } catch (e: Exception) {
                Timber.tag("LXPAttendeesFragment")
                Timber.v("Compose view destroyed")
            }
        }

        @JvmStatic
        fun LXPAttendeesFragment.updateComposeSafely(contentDesc: String) {
            runCatching {
                composeView?.let { view ->
                    showSnackbar(view, contentDesc)
                }
            }
        }
    }

}
