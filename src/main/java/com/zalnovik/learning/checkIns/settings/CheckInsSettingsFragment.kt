/*
 * Hosts the check-in conversation settings screen: three tabbed pages in a ViewPager, with tab
 * titles and the toolbar title looked up in the view model's localization map. When the view is
 * created, it stores the conversation id from the navigation arguments on the view model. It then
 * starts two collections on the view model's scope, one for the conversation details and one for
 * its topics. Each writes its data into the view model and its load status into the same UI state,
 * so whichever flow emits last decides what that state shows. Guideline percentages for the side
 * margins are applied again when the view is created and on every configuration change, based on
 * orientation and the tablet resource flags.
 */
package com.zalnovik.learning.checkIns.settings

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ApiLoadResult
import unnamed.CheckInsSettingsBinding
import unnamed.CheckInsSettingsFragmentArgs
import unnamed.FragmentItems
import unnamed.MeetingEditViewModel
import unnamed.TabPagerAdapter
import unnamed.TabTitleConfigurator
import androidx.lifecycle.ViewModelProvider
import unnamed.CheckInsSettingsThemeColorProvider
import unnamed.adjustTabMargins
import unnamed.GuidelineUtil.applyGuidelinePercents
import unnamed.TextFormatUtils.toTitleCaseForLocale
import androidx.databinding.DataBindingUtil

class CheckInsSettingsFragment : Fragment() {
    private var binding: CheckInsSettingsBinding? = null

    /**
     * Created on first access, which must come after onAttach has set viewModelFactory; otherwise
     * reading the lateinit factory throws.
     */
    internal val viewModel: MeetingEditViewModel by lazy { ViewModelProvider(this, viewModelFactory)[MeetingEditViewModel::class.java] }
    private val args: CheckInsSettingsFragmentArgs by navArgs()
    /**
     * Resolved on first read, which happens in onViewCreated, by the provider built around this
     * fragment.
     */
    private val tabIndicatorColor: Int by lazy(CheckInsSettingsThemeColorProvider(this))
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Injection is done by hand from the app component; when the component is null,
        // viewModelFactory stays uninitialized.
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
            it.networkConnectivityLiveData.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is held only between onCreateView and onDestroyView, and the !! reads
        // elsewhere in this class rely on that window.
        this@CheckInsSettingsFragment.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_ins_settings, container, false, null)

        return this@CheckInsSettingsFragment.binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this@CheckInsSettingsFragment.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        (activity as MainActivity).setToolbarTitle(viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ConversationSettings.settingsPageListHeader").toTitleCaseForLocale() ?: "")
        // A missing argument becomes an empty id, which is still passed to both repository calls.
        val conversationId = args.conversationId ?: ""
        viewModel.conversationId = conversationId
        // Because this runs on viewModelScope, collection keeps going after this view is
        // destroyed, until the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.repository.getConversationDetails(conversationId).collect { data ->
                when (data) {
                    is ApiLoadResult.Success -> {
                        viewModel.mutableUiState.value = UiState.Success
                        viewModel.conversation = data.data
                    }
                    is ApiLoadResult.ApiResultError -> {
                        // This branch reports the error's message, as the topics branch below
                        // does.
                        viewModel.mutableUiState.value = UiState.Error(data.errorResponse?.error?.message ?: "")
                    }
                    ApiLoadResult.Loading -> {
                        viewModel.mutableUiState.value = UiState.Loading
                    }
                }
            }
        }


        viewModel.viewModelScope.launch {
            viewModel.repository.getConversationTopics(conversationId).collect { data ->
                when (data) {
                    is ApiLoadResult.Success -> {
                        viewModel.mutableUiState.value = UiState.Success
                        viewModel.conversationTopics = data.data
                    }
                    is ApiLoadResult.ApiResultError -> {
                        viewModel.mutableUiState.value = (UiState.Error(data.errorResponse?.error?.message ?: ""))
                    }
                    ApiLoadResult.Loading -> {
                        viewModel.mutableUiState.value = UiState.Loading
                    }
                }
            }
        }

        // Initialize views
        if (binding!!.viewPager.adapter == null) {
            binding!!.tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor)

            // Fragment list setup
            val fragments = arrayListOf<FragmentItems>()
            // The order of these adds sets the page order: general settings, topics, then meeting
            // schedule; a missing localized title becomes an empty string.
            fragments.add(FragmentItems(GeneralSettingsFragment(), viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CreateConversationWizard.templateDetailsFlyout.generalSettingsSectionLabel") ?: ""))
            fragments.add(FragmentItems(ManageTopicsFragment(), viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CurrentConversation.manageTopicsButtonText") ?: ""))
            fragments.add(FragmentItems(MeetingScheduleSettingsFragment(), viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ConversationSettings.meetingSchedule") ?: ""))

            // Adapter for ViewPager
            val pagerAdapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, fragments)
            binding!!.viewPager.adapter = pagerAdapter

            // Attach TabLayout and ViewPager
            val tabConfigurationStrategy = TabTitleConfigurator(pagerAdapter)
            // attach requires the pager to already have its adapter, which is set just above; the
            // configurator takes each tab's title from that adapter.
            TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, tabConfigurationStrategy).attach()

            adjustTabMargins(requireContext(), binding!!.tabLayout)
        }
    }

    /**
     * Without an attached activity, both tablet flags count as false; the binding must exist, so a
     * call outside the view's lifetime throws.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val istablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        applyGuidelinePercents(binding!!.guidelineLeft, binding!!.guidelineRight, isLandscape, istablet, is600tablet)

    }
}
