/*
 * Shows a bottom-sheet dialog for adding a user to a check-in, whose content is a Compose tree
 * themed with a background color taken from the fragment arguments. Dependency injection in
 * onAttach supplies the factory that the view model, shared across the check-ins navigation graph,
 * is built from. After the view is inflated, onViewCreated writes the conversation id into that
 * shared view model, sizes and expands the sheet through updateLayout, and sets the localized
 * title. A configuration change runs updateLayout again so the guidelines and sheet height follow
 * the new orientation.
 */
package com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.AddUserFragmentArgs
import unnamed.CheckInsSearchViewModel
import unnamed.GuidelineUtil
import unnamed.FragmentBottomSheetBinding
import unnamed.ShareCheckInScreens
import unnamed.ThemedSurface
import unnamed.dpToPx
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider

class AddUserFragment : BottomSheetDialogFragment() {
    /**
     * Holds the inflated layout from onCreateView until onDestroy; updateLayout and onViewCreated
     * dereference it with !!, so they rely on the view existing.
     */
    var binding: FragmentBottomSheetBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val navArgs by navArgs<AddUserFragmentArgs>()

    /**
     * The factory is read only on first access, so onAttach must assign viewModelFactory before
     * anything touches viewModel.
     */
    val viewModel: CheckInsSearchViewModel by navGraphViewModels(R.id.navigationCheckIns) { viewModelFactory }

    override fun onAttach(context: Context) {
        LearningApp.component?.also {
            viewModelFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    /**
     * Pair of background and button colors. The !! throws if the fragment has no arguments bundle,
     * while a missing key just yields 0 from getInt.
     */
    val colors by lazy {
        arguments?.let {bundle ->
            bundle.getInt("backgroundColor") to bundle.getInt("buttonColor")
        }!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayout(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    /**
     * Calculates the usable screen size, excluding the system bars.
     *
     * @return The calculated screen dimension as [DisplayMetrics].
     */
    fun getDisplayMetrics(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Bounds minus system-bar insets ignoring visibility, so the result stays the same
            // whether the bars are shown or hidden.
            val windowMetrics = (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            displayMetrics.widthPixels = windowMetrics.bounds.width() - insets.left - insets.right
            displayMetrics.heightPixels = windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            // With no context this returns the DisplayMetrics untouched, so both sizes are 0.
            val display = (context as Activity?)?.windowManager?.defaultDisplay ?: return displayMetrics
            display.getMetrics(displayMetrics)
        }
        return displayMetrics
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentBottomSheetBinding.inflate(inflater, container, false).also {
            binding = it
            it.composeView.apply {
                setContent {
                    val view = LocalView.current
                    // Bridges Compose scrolling with the View-based bottom sheet so nested scrolls
                    // and sheet dragging cooperate.
                    val viewRootState = rememberNestedScrollInteropConnection(view)
                    with(MaterialTheme.colorScheme) {
                        // Only background and onBackground are replaced, and every other color
                        // comes from the surrounding scheme.
                        MaterialTheme(
                            colorScheme = this.copy(
                                background = Color(colors.first),
                                onBackground = Color.White
                            ),
                            content = {
                                ThemedSurface.drawSurface {
                                    AddUserContentLambda(this@AddUserFragment, viewRootState).invoke(currentComposer, 0)
                                }
                            }
                        )
                    }
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here, so any later updateLayout call would fail on the !! dereference.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLayout(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        with(viewModel) {
            // The view model is scoped to the navigation graph, so ShareCheckInFragment sees this
            // check-in too.
            conversationId.value = navArgs.conversationId
        }

        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Both the close button and a cancel, such as back or an outside tap, end in dismiss().
        binding!!.closeButton.setOnClickListener { dismiss() }
        dialog?.setOnCancelListener { dismiss() }

        with(binding!!) {
            setTitle(
                viewModel.getLocalization().let {
                    // The title is null when localization or this key is absent.
                    it?.items?.get("Perf.Check-Ins.userSelector.addUserLabel")
                }
            )
        }
    }

    /**
     * Updates the guidelines and the bottom sheet height based on the screen orientation.
     * @param isLandscape Whether the orientation is Landscape or not.
     */
    fun updateLayout(isLandscape: Boolean) {
        // Both flags fall back to false when the fragment is not attached to an activity.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        GuidelineUtil.applyGuidelinePercents(binding!!.guidelineLeft, binding!!.guidelineRight, isLandscape, isTablet, is600Tablet)

        // Finds the Material sheet container inside the dialog; when it is not found, only the
        // guidelines change.
        dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val behavior = BottomSheetBehavior.from(it)

            try {
                // Adjust bottom sheet height
                it.layoutParams.apply {
                    val sheetLayoutParams = this
                    val displayMetrics = getDisplayMetrics()
                    // Top padding
                    height = displayMetrics.heightPixels - requireContext().dpToPx(16)
                    dialog?.window?.let { window ->
                        window.attributes?.apply {
                            gravity = Gravity.BOTTOM
                            // Example: heightPixels 2000 gives 1900, which also replaces the sheet
                            // height set above (2000 minus 16dp).
                            height = (displayMetrics.heightPixels * 0.95).toInt()
                            sheetLayoutParams.height = height
                        }?.also { layout ->
                            window.attributes = layout
                        }
                    }
                    // Reassigning layoutParams makes the view pick up the changed height.
                    it.layoutParams = this
                }
                // Any exception is swallowed, leaving the sheet at whatever size and state it had
                // before.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            } catch (_: Exception) {}
        }
    }
}
