/*
 * Shows one check-in's meetings for the conversation ID passed in the navigation arguments, with
 * buttons and a toolbar menu that follow the check-in's state. onAttach injects the view model
 * factory and the connectivity LiveData. onViewCreated then writes the conversation ID into the
 * shared view model's searchQuery and starts collectors tied to the view lifecycle. itemsState
 * drives the list, empty and error panels through showMeetings, screenState drives the buttons and
 * menu provider, and connectivity changes swap in the offline panel. The binding exists only
 * between onCreateView and onDestroyView, which is why coroutine and observer bodies use safe
 * calls.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AvatarDrawables
import unnamed.CheckInDetailFragmentArgs
import unnamed.CheckInDetailResultListener
import unnamed.CheckInFrequencyClickListener
import unnamed.CheckInDetailClickListener
import unnamed.CheckInDetailLifecycleLambda
import unnamed.CheckInMenuProvider
import androidx.lifecycle.Lifecycle
import unnamed.CheckInDetailViewModel
import unnamed.ConversationUiState
import unnamed.FragmentCheckInDetailBinding
import unnamed.MeetingsState
import unnamed.GuidelineUtil
import unnamed.PictureUrlUtils
import unnamed.MeetingAdapter
import unnamed.MeetingClickHandler
import unnamed.NetworkConnectivityLiveData
import unnamed.applyButtonColors
import unnamed.hide
import unnamed.show
import unnamed.TextFormatUtils.toTitleCaseForLocale
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

class CheckInDetailFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses below hold only while a
     * view exists.
     */
    var binding: FragmentCheckInDetailBinding? = null
    val navArgs: CheckInDetailFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and it
     * outlives this fragment's view. The first access needs an attached activity and the factory
     * that onAttach injects.
     */
    val viewModel: CheckInDetailViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[CheckInDetailViewModel::class.java]
    }

    /**
     * The user's theme color for the add-meeting button. Lazy because resources need an attached
     * context.
     */
    private val buttonRadius by lazy { getThemeColors(viewModel.user.theme.target, requireContext()).first }

    /**
     * Lives on the fragment rather than the view, so the same adapter instance is reattached each
     * time a view is created.
     */
    private val adapter by lazy { MeetingAdapter(MeetingClickHandler(this, 0), viewModel.getLocalization(), viewModel.user) }

    /**
     * The toolbar's current more-actions provider, replaced when the check-in state changes.
     */
    private var menuProvider: CheckInMenuProvider? = null


    /**
     * Injection runs before super.onAttach so the lateinit fields are set before any restored
     * state is handled. If component is null nothing is injected, and the first use of either
     * field throws.
     */
    override fun onAttach(context: Context) {
        val checkInComponent = LearningApp.component
        checkInComponent?.inject(this)
        super.onAttach(context)
    }

    /**
     * Both size flags fall back to false when the fragment has no activity, which selects the
     * phone percentages.
     */
    private fun updateGuidelines(isLandscape: Boolean) {
        // Apply appropriate guideline percentages based on orientation and device size
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    /**
     * Runs only when the activity handles the change itself and is not recreated, so the
     * guidelines must be recomputed here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        val binding = FragmentCheckInDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to release the RecyclerView it
        // would otherwise still reference.
        binding?.itemsList?.adapter = null
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initial guideline setup; later rotations that don't recreate the activity go through
        // onConfigurationChanged.
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Pass the conversation ID to the view model
        viewModel.searchQuery.value = navArgs.conversationId

        // on MeetingMoreOptions result: the sheet sends the chosen option under
        // "key_selected_more_option"; CheckInDetailResultListener acts on it.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_select_more_options",
            viewLifecycleOwner,
            CheckInDetailResultListener(this)
        )


        binding!!.itemsList.layoutManager = object : LinearLayoutManager(context) {
            override fun onItemsAdded(
                recyclerView: RecyclerView, positionStart: Int, itemCount: Int,
            ) {
                // Scroll to the first item when the change starts at the top of the list
                if (positionStart == 0) {
                    // For example, when a newer meeting is inserted at index 0 the list jumps to
                    // the top so it is visible. Insertions at other positions keep the current
                    // scroll.
                    recyclerView.scrollToPosition(0)
                }
            }
        }
        binding!!.itemsList.adapter = adapter
        //Launch the conversation detail page when a meeting is pressed (MeetingClickHandler)

        applyButtonColors(binding!!.buttonAddNewMeeting, buttonRadius, true)
        // If localization is missing, items is null and the button text becomes null.
        val items = viewModel.getLocalization()?.items
        binding!!.buttonAddNewMeeting.text =
            items?.get("Perf.Check-Ins.CurrentConversation.MobileControls.newMeetingButtonText")

        // Joins the two localized labels with a space and title-cases the result.
        binding!!.secondaryButton.text =
            "${items?.get("Perf.Check-Ins.ParticipantPage.ArchivedListItem.restoreCheckInLabel")} ${
                items?.get("Perf.Check-Ins.LandingPage.upcomingConversationsOverview.checkInLabel")
            }".toTitleCaseForLocale()

        binding!!.secondaryButton.setOnClickListener(CheckInDetailClickListener(this))

        // The screen goes offline when the LiveData reports false or the wrapper reports no
        // connection. A null LiveData value is therefore treated as connected unless the wrapper
        // disagrees.
        networkConnectivityLiveData.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == false || !viewModel.networkUtilWrapper.isConnected()) {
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

        // The initial look, with content and the offline panel hidden behind the progress bar, is
        // applied once the view lifecycle is at least CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenCreated {
                binding?.cxMain?.isGone = true
                binding?.offlineState?.isGone = true
                binding?.progressBar?.show()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenCreated {
                // collectLatest cancels handling of an older list when newer data arrives, so only
                // the latest list is shown. Meetings are listed newest first.
                viewModel.itemsState.collectLatest { state ->
                    when (state) {
                        // A null state is treated like Loading, so the progress bar stays until
                        // the first real result.
                        MeetingsState.Loading, null -> binding?.progressBar?.isVisible = true

                        is MeetingsState.Loaded -> showMeetings(state.meetings)

                        is MeetingsState.Refreshed -> showMeetings(state.meetings)

                        // The error case reuses the offline panel and fills it with the list-error
                        // texts instead of the offline texts.
                        MeetingsState.Error -> {
                            binding?.cxMain?.isVisible = true
                            binding?.offlineState?.show()
                            binding?.progressBar?.isGone = true

                            binding?.descriptionText?.isVisible = true
                            binding?.descriptionText?.text =
                                viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.labelLearningListError")
                                    ?.toTitleCaseForLocale()
                            binding?.nameText?.text =
                                viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.messageLearningListError")
                                    ?.toTitleCaseForLocale()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // whenResumed suspends collection while paused. The buttons follow the check-in: add
            // a meeting while it is active, restore it while it is archived, neither for a viewer.
            viewLifecycleOwner.lifecycle.whenResumed {
                // collect, not collectLatest, so every screen state is applied in order.
                viewModel.screenState.collect { state ->
                    if (state is ConversationUiState.Success) {
                        val conversation = state.conversationModel
                        // A viewer (access "View") reads the check-in but cannot change it.
                        val isReadOnly = conversation.participantData?.get(
                            viewModel.user.id.toString()
                        )?.access == "View"
                        // A null archive flag counts as active. So an editor on an active check-in
                        // sees the add button, an editor on an archived one sees restore, and a
                        // viewer sees neither.
                        val isArchived = conversation.isArchived == true
                        binding?.buttonAddNewMeeting?.isVisible = !isReadOnly && !isArchived
                        binding?.secondaryButton?.isVisible = !isReadOnly && isArchived
                        binding?.buttonAddNewMeeting?.setOnClickListener(
                            CheckInFrequencyClickListener(state, this@CheckInDetailFragment)
                        )
                        // The toolbar's more-actions item (options sheet); removed with the view.
                        menuProvider?.let { requireActivity().removeMenuProvider(it) }
                        val provider = CheckInMenuProvider(isReadOnly, this@CheckInDetailFragment)
                        menuProvider = provider
                        // With RESUMED the menu appears only while the view is resumed, and the
                        // provider is removed when the view lifecycle ends.
                        requireActivity().addMenuProvider(
                            provider,
                            viewLifecycleOwner,
                            Lifecycle.State.RESUMED
                        )
                    }
                }
            }
        }

        // This collector has no whenCreated or whenResumed gate, so progress updates apply from
        // launch until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Adding a meeting shows the progress bar until the request ends.
            viewModel.progressState.collect { progress ->
                binding?.progressBar?.isVisible = progress.isShowingProgress
            }
        }

        // Archive, restore and delete report through loadingState.
        viewLifecycleOwner.lifecycleScope.launch(block = CheckInDetailLifecycleLambda(this))
    }

    /**
     * Shows the meetings newest first, or the empty message when there are none.
     */
    private fun showMeetings(meetings: List<com.zalnovik.learning.models.checkIns.Meeting>) {
        // The progress bar is hidden for both the empty and the non-empty result.
        binding?.progressBar?.isGone = true
        if (meetings.isEmpty()) {
            // An empty list reuses the offline panel to show the empty-list texts.
            binding?.cxMain?.isVisible = true
            binding?.offlineState?.show()

            binding?.descriptionText?.isVisible = true
            binding?.descriptionText?.text =
                viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.labelLearningListEmpty")
                    ?.toTitleCaseForLocale()
            binding?.nameText?.text =
                viewModel.getLocalization()?.items?.get("ContentManagement.IncompleteList.messageLearningListEmpty")
                    ?.toTitleCaseForLocale()
        } else {
            binding?.offlineState?.hide()
            binding?.cxMain?.isVisible = true
            binding?.recyclerViewContainer?.show()
        }
        // compareValues(b, a) sorts in descending order, so dates 1, 3 and 2 are shown as 3, 2, 1.
        // A null date counts as smallest and ends up last. An empty list is still submitted so old
        // rows are cleared.
        adapter.submitList(meetings.sortedWith { a, b -> compareValues(b.meetingDate, a.meetingDate) })
    }


    private fun showOfflineState() {
        // Called only from the connectivity observer, which is bound to the view lifecycle, so the
        // binding is present here.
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
        // The tablet flag falls back to false when the fragment is detached, giving the phone-size
        // initials.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        // Create initials avatar as placeholder
        val initialsDrawable = AvatarDrawables.createInitialsAvatar(
            user.firstName ?: "", 
            user.lastName ?: "",
            isTablet
        )
        
        // Set initials avatar immediately
        avatar.setImageDrawable(initialsDrawable)

        // With no picture URL, or when buildPictureUrl returns null, the initials drawable set
        // above stays as the final image.
        user.pictureUrl?.let { pictureUrl ->
            val fullUrl = PictureUrlUtils.buildPictureUrl(pictureUrl, viewModel.user.portal)
            
            // Each step uses a safe call, so nothing is loaded when loadDrawable returns null. The
            // initials are used both while the request loads and when it fails, so the avatar
            // never goes blank.
            fullUrl?.let { url ->
                viewModel.glide
                    .loadDrawable(requireContext(), url)
                    ?.centerCrop()
                    ?.dontAnimate()
                    ?.placeholder(
                        AvatarDrawables.createInitialsAvatar(user.firstName ?: "", user.lastName ?: "", isTablet)
                    )
                    ?.error(
                        AvatarDrawables.createInitialsAvatar(user.firstName ?: "", user.lastName ?: "", isTablet)
                    )
                    ?.override(300, 300) // Standard avatar size
                    ?.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    ?.into(avatar)
            }
        }
    }
}
