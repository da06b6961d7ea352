package com.zalnovik.learning.checkIns.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import unnamed.MeetingEditViewModel

/**
 * Meeting schedule tab of the check-in settings (CheckInsSettingsFragment's third tab). Written from
 * its callers: the view model is the settings host's (ViewModelSupplier6 kind 0), the theme colour
 * the one the host's tabs use. The schedule form itself (MeetingRecurrenceBinding and its listeners)
 * is not in the build yet.
 */
class CheckInsSettingsFragment2 : Fragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: MeetingEditViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[MeetingEditViewModel::class.java]
    }

    val themeColor: Int by lazy {
        viewModel.user.theme.target?.getThemeColors(requireContext())?.first ?: requireContext().getColor(R.color.color_primary)
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
