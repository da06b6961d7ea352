/*
 * Hosts the settings layout and places its left and right guidelines from the current orientation
 * and the device's tablet flags. The guidelines are placed once the view exists and again on each
 * configuration change.
 */
package com.zalnovik.learning.settings

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import unnamed.GuidelineUtil
import unnamed.SettingParentBinding

class SettingParentFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why the accesses below use
     * !!.
     */
    private var binding: SettingParentBinding? = null

    private fun updateGuidelines(isHorizontal: Boolean) {
        // Either flag counts as false when the fragment has no activity, so the guidelines then
        // get phone percentages.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        val guidelineLeft = binding!!.guidelineLeft
        val guidelineRight = binding!!.guidelineRight

        GuidelineUtil.applyGuidelinePercents(
            guidelineLeft,
            guidelineRight,
            isHorizontal,
            isTablet,
            is600Tablet,
        )
    }

    /**
     * Recomputes landscape from the new configuration, so turning the device moves the guidelines
     * without inflating the view again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isHorizontal = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isHorizontal)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingParentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isHorizontal = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isHorizontal)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }
}
