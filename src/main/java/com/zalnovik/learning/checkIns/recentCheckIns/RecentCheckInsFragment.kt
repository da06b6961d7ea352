/*
 * Shows recent check-ins in a RecyclerView and fits the content between left and right guidelines
 * according to orientation and tablet flags. onAttach takes the view-model factory from the app
 * component before the lazy viewModel is first read in onViewCreated. onViewCreated sets the
 * guidelines, attaches the adapter, sets the host activity's toolbar title from a repository
 * string and starts RecentCheckInsLoader. onDestroyView reverses the view-bound state so the next
 * onCreateView starts fresh.
 */
package com.zalnovik.learning.checkIns.recentCheckIns

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import unnamed.RecentCheckInsListViewModel
import unnamed.FragmentResultListener
import unnamed.FragmentRecentCheckInsBinding
import unnamed.GuidelineUtil
import unnamed.RecentCheckInsAdapter
import unnamed.RecentCheckInsLoader
import unnamed.TextFormatUtils.toTitleCaseForLocale
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil

class RecentCheckInsFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment; reading it before onAttach assigns viewModelFactory throws on the
     * lateinit property.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(RecentCheckInsListViewModel::class.java) }
    /**
     * Built once per fragment instance and reused whenever the view is recreated.
     */
    val adapter by lazy { RecentCheckInsAdapter(FragmentResultListener(this, 2)) }
    /**
     * Non-null only from onCreateView to onDestroyView; every binding!! in this class depends on
     * that window.
     */
    var binding: FragmentRecentCheckInsBinding? = null

    override fun onAttach(context: Context) {
        // If the component is null, the factory stays unassigned and the first viewModel access
        // fails.
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
        }


        super.onAttach(context)
    }

    /**
     * Keeps the guidelines in step with an orientation change that reaches the fragment without
     * rebuilding its view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_check_ins, container, false, null) as FragmentRecentCheckInsBinding
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived adapter so it stays attached to no RecyclerView that has been
        // destroyed.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        binding!!.recyclerView.adapter = adapter

        // Example: "RECENT CHECK-INS" becomes "recent check-ins", then "Recent check-ins", before
        // the title-case step. A missing repository, items map or key makes the chain null.
        val checkInsHeaderTitle = viewModel.lazyRepository.value?.items?.get("Perf.Check-Ins.LandingPage.recentConversationsHeader")
            ?.lowercase(Locale.getDefault())
            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        (activity as MainActivity).setToolbarTitle(checkInsHeaderTitle.toTitleCaseForLocale() ?: "")

        // Runs in the view's lifecycle scope, so onDestroyView cancels it.
        viewLifecycleOwner.lifecycleScope.launch(block = RecentCheckInsLoader(this, null))
    }

    /**
     * When the fragment has no activity, both tablet flags fall back to false. It needs a live
     * binding.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        binding!!.apply {
            GuidelineUtil.applyGuidelinePercents(guidelineLeft, guidelineRight, isLandscape, isTablet, is600Tablet)
        }
    }
}
