package com.zalnovik.learning.checkIns.checkInDetail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import unnamed.AvatarDrawables
import unnamed.CheckInDetailFragmentArgs
import unnamed.CheckInsViewModel
import unnamed.DiskCachePolicies
import unnamed.GuidelineUtil
import unnamed.ImageUrls
import unnamed.ListItemBindingBase
import unnamed.MeetingListAdapter
import unnamed.NetworkConnectivityLiveData
import unnamed.ViewModelFactories
import unnamed.applyButtonColors
import unnamed.hide
import unnamed.makeGone
import unnamed.makeVisible
import unnamed.show
import unnamed.toTitleCaseForLocale

class CheckInDetailFragment : Fragment() {

    private var binding: ListItemBindingBase? = null
    private val navArgs: CheckInDetailFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactories.Factory

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Built with requireActivity(), so the view model is shared with the activity's other screens
     * and outlives this fragment. It is lazy because the activity is only available after attach.
     */
    private val viewModel: CheckInsViewModel by lazy {
        ViewModelFactories(requireActivity(), viewModelFactory)[CheckInsViewModel::class.java]
    }

    /**
     * Lazy because resources need an attached context.
     */
    private val buttonRadius by lazy { resources.getDimensionPixelSize(R.dimen.button_corner_radius) }

    /**
     * Lazy so the adapter is first built in onViewCreated, after the view model is reachable.
     */
    private val adapter by lazy { MeetingListAdapter(viewModel, true) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // callback reads them. When learnerComponent is null nothing is injected.
        val checkInComponent = LearningApp.learnerComponent
        checkInComponent?.inject(this)
        super.onAttach(context)
    }

    private fun updateGuidelines(isLandscape: Boolean) {
        // Apply appropriate guideline percentages based on orientation and device size
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        // Both flags fall back to false when the fragment has no activity.
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only reached when the activity handles configuration changes itself. Otherwise the view
        // is recreated and onViewCreated applies the guidelines.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ListItemBindingBase.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Pass the conversation ID to the view model
        viewModel.searchQuery.value = navArgs.conversationId

        // on MeetingMoreOptions result
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_select_more_options",
            viewLifecycleOwner,
        ) { _, bundle ->
            val selectedAction =
                bundle.getString("key_select_more_options")

            // Any other value, or a missing key, is ignored. "archive" opens the dropdown menu
            // rather than archiving at once.
            if (selectedAction == "archive") {
                viewModel.showMeetingDropdownMenu()
            }

            if (selectedAction == "restore") {
                viewModel.restoreMeeting()
            }

        }


        // Scroll-to-top happens only for changes starting at position 0, so inserts lower in the
        // list keep the current scroll position.
        binding!!.itemsList.layoutManager = object : LinearLayoutManager(context) {
            override fun k0(
                recyclerView: RecyclerView, positionStart: Int, itemCount: Int,
            ) {
                // Scroll to the first item when the change starts at the top of the list
                if (positionStart == 0) {
                    recyclerView.n0(0)
                }
            }
        }
        binding!!.itemsList.adapter = adapter

        binding!!.buttonAddNewMeeting.applyButtonColors(
            roundedCornerSize = buttonRadius, isPress = true
        )
        val items = viewModel.getLocalization()?.items
        // When localization or the key is missing the button shows no text.
        binding!!.buttonAddNewMeeting.text =
            items?.get("Perf.Check-Ins.CurrentConversation.MobileControls.newMeetingButtonText")

        // The label joins the restore label and the check-in label with a space, then title-cases
        // the whole string.
        binding!!.secondaryButton.text =
            "${items?.get("Perf.Check-Ins.ParticipantPage.ArchivedListItem.restoreCheckInLabel")} ${
                items?.get("Perf.Check-Ins.LandingPage.upcomingConversationsOverview.checkInLabel")
            }".toTitleCaseForLocale()

        binding!!.secondaryButton.setOnClickListener {
            viewModel.restoreMeeting()
        }

        networkConnectivityLiveData.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == false || !viewModel.isOnline()) {
                showOfflineState()
            } else {
                binding?.offlineState?.hide()
                binding?.recyclerViewContainer?.show()
            }
        }
        (activity as MainActivity).setToolbarTitle(
            viewModel.getLocalization()?.items?.get("Perf.Check-Ins.checkinDetailsLabel")
                ?.toTitleCaseForLocale() ?: ""
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenCreated {
                // flatMapLatest switches to the newest state's paging flow. collectLatest cancels
                // a pending submitData when newer data arrives, so only the latest list is shown.
                viewModel.flatMapLatest { state ->
                    state.meetingList.flow
                }.collectLatest {
                    adapter.submitData(it)

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenCreated {
                binding?.cxMain?.makeGone()
                binding?.progressBar?.makeGone()
                binding?.progressBar?.hide()
                binding?.offlineState?.makeGone()
                binding?.progressBar?.show()
                // Initialization starts after the progress bar is shown and the other panels are
                // gone.
                viewModel.initialize()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // whenResumed suspends collection while paused, so navigation and dialogs are not
            // started in the background.
            viewLifecycleOwner.lifecycle.whenResumed {
                viewModel.collect { state ->
                    //Launch the conversation detail page when a meeting is pressed
                    state.selectMeeting?.consumeEventAsync {
                        // The target screen gets the conversation from the navigation arguments,
                        // plus the selected meeting's id and participant id.
                        val action =
                            CheckInsFragmentDirections.actionNavigationCheckInsToCheckInsMeetingFragment(
                                navArgs.conversationId, it.id, it.participantId
                            )
                        findNavController().navigate(action)
                        true
                    }

                    state.alert?.consumeEventAsync {
                        val dialog = MeetingConfirmDeleteDialog()
                        // The class simple name is used as the fragment tag.
                        dialog.show(childFragmentManager, MeetingConfirmDeleteDialog::class.java.simpleName)
                        true
                    }

                    state.error?.consumeEventAsync {
                        binding?.cxMain?.makeVisible()
                        binding?.offlineState?.show()
                        binding?.progressBar?.makeGone()

                        binding?.descriptionText?.text =
                            viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.labelLearningListError")
                                ?.toTitleCaseForLocale()
                        binding?.nameText?.text =
                            viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.messageLearningListError")
                                ?.toTitleCaseForLocale()

                        true
                    }

                    // The empty, error and empty-search branches differ only in their localization
                    // keys. Each shows the message panel and hides the progress bar.
                    state.isEmpty.consumeAsync {
                        binding?.cxMain?.makeVisible()
                        binding?.offlineState?.show()
                        binding?.progressBar?.makeGone()

                        binding?.descriptionText?.makeVisible()
                        binding?.descriptionText?.text =
                            viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.labelLearningListEmpty")
                                ?.toTitleCaseForLocale()
                        binding?.nameText?.text =
                            viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.messageLearningListEmpty")
                                ?.toTitleCaseForLocale()
                    }

                    state.isError.consumeAsync {
                        binding?.cxMain?.makeVisible()
                        binding?.offlineState?.show()
                        binding?.progressBar?.makeGone()

                        binding?.descriptionText?.makeVisible()
                        binding?.descriptionText?.text =
                            viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.labelLearningListError")
                                ?.toTitleCaseForLocale()
                        binding?.nameText?.text =
                            viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.messageLearningListError")
                                ?.toTitleCaseForLocale()
                    }

                    state.isEmptySearchResult.consumeAsync {
                        binding?.cxMain?.makeVisible()
                        binding?.offlineState?.show()
                        binding?.progressBar?.makeGone()

                        binding?.descriptionText?.makeVisible()
                        binding?.descriptionText?.text =
                            viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.labelLearningSearchEmpty")
                                ?.toTitleCaseForLocale()

                        binding?.nameText?.text =
                            viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.messageLearningSearchEmpty")
                                ?.toTitleCaseForLocale()
                    }
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenResumed {
                viewModel.bindFeedLoader { loadStates ->
                    if (loadStates.refresh is LoadState.Loading) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            binding?.progressBar?.makeVisible()
                        }
                    }

                    // The progress bar is hidden once refresh is no longer loading, or while
                    // prepending.
                    if ((loadStates.prepend is LoadState.Loading) ||
                        (loadStates.refresh is LoadState.NotLoading)
                    ) {
                        binding?.progressBar?.makeGone()
                    }

                    // A refresh failure is routed through the view model, so the error is shown by
                    // the state collector above.
                    if (loadStates.refresh is LoadState.Error) {
                        viewModel.setError(true)
                    }

                    // Empty is set only when refresh has finished, no further page can be
                    // appended, and the adapter holds zero items. A list that is still paging is
                    // never reported as empty.
                    if (loadStates.refresh is LoadState.NotLoading &&
                        loadStates.append.endOfPaginationReached &&
                        adapter.itemCount == 0
                    ) {
                        viewModel.setEmpty(true)
                    }
                }
            }
        }
    }

    /**
     * Uses !!, so call it only while the view exists. The caller observes with viewLifecycleOwner.
     */
    private fun showOfflineState() {
        binding!!.offlineState.show()
        binding!!.recyclerViewContainer.hide()

        binding!!.descriptionText.text =
            getString(R.string.res_offline_title)
        binding!!.nameText.text =
            getString(R.string.res_offline_desc)
    }

    /**
     * Loads user avatar by the url or create initials avatar from user first and last name.
     */
    private fun loadAvatar(user: CheckInsUserModel, avatar: ImageView) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        // Create initials avatar as placeholder
        val initialsDrawable = AvatarDrawables.createInitialsAvatar(
            user.firstName ?: "", 
            user.lastName ?: "",
            isTablet
        )
        
        // Set initials avatar immediately
        avatar.setImageDrawable(initialsDrawable)

        // With no picture URL, or one that cannot be resolved, the initials avatar stays.
        user.pictureUrl?.let { pictureUrl ->
            val fullUrl = ImageUrls.resolvePictureUrl(pictureUrl, viewModel.user.portal)
            
            // Each ?. step skips the rest of the chain if the loader returns null. Placeholder and
            // error each get their own initials drawable. override decodes the image at 300×300 px
            // whatever the view size.
            fullUrl?.let { url ->
                viewModel.glide
                    .loadDrawable(requireContext(), url)
                    ?.centerCrop()
                    ?.dontTransition()
                    ?.placeholder(
                        AvatarDrawables.createInitialsAvatar(user.firstName ?: "", user.lastName ?: "", isTablet)
                    )
                    ?.error(
                        AvatarDrawables.createInitialsAvatar(user.firstName ?: "", user.lastName ?: "", isTablet)
                    )
                    ?.override(300, 300) // Standard avatar size
                    ?.diskCacheStrategy(DiskCachePolicies.standard)
                    ?.into(avatar)
            }
        }
    }
}
