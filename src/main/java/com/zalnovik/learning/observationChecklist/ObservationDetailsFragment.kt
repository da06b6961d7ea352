package com.zalnovik.learning.observationChecklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.FragmentItems
import unnamed.ObservationCompetenciesFragment
import unnamed.ObservationNoteListFragment
import unnamed.ObservationAttachmentsFragment
import androidx.core.os.bundleOf
import unnamed.ObservationDetailsBinding
import unnamed.ObservationDetailsLifecycleCollector
import unnamed.ObservationDetailsFragmentArgs
import unnamed.ObservationDetailsViewModel
import unnamed.LoginActionHandler
import unnamed.TabPagerAdapter
import unnamed.UpdateCompetenciesJob
import unnamed.ObservationMenuProvider
import unnamed.ObservationCommentSubmitter
import unnamed.ThemeColorCache
import unnamed.isNetworkAvailable


/**
 * An observation's details: its title, status, due date and progress over its tabs, the competencies
 * first. Written from its callers (ObservationListFragmentDirections' arguments, the details' collectors and
 * handlers, ObservationDetailsViewModel shared through the details graph graphObservationChecklistDetails).
 */
class ObservationDetailsFragment : Fragment() {

    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    lateinit var binding: ObservationDetailsBinding

    val args: ObservationDetailsFragmentArgs by NavArgsLazy(ObservationDetailsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    val viewModel by navGraphViewModels<ObservationDetailsViewModel>(R.id.graphObservationChecklistDetails) {
        viewModelFactory!!
    }

    lateinit var adapter: TabPagerAdapter

    /** The user's theme's first and third colours (the menu's history icon's tint). */
    val themeColorPair: Pair<Int, Int> get() = ThemeColorCache.colorsOf(viewModel.user, requireContext())

    override fun onAttach(context: Context) {
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ObservationDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The toolbar's title the details opened with (the list's); set again when the details show after a note's screens. */
    private var toolbarTitle: CharSequence? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelFactory ?: return
        (requireActivity() as? MainActivity)?.currentToolbarBinding()?.toolbar?.let { toolbar ->
            toolbarTitle = toolbarTitle ?: toolbar.title
            toolbar.title = toolbarTitle
        }
        // The view model's repository calls read observationId, its flows follow observationIdFlow: both the same id.
        viewModel.observationId = args.observationObId
        viewModel.observationIdFlow.value = args.observationObId
        viewModel.canAddNote = args.canAddNote
        // The attachments tab reads the observation's attachments by "userId_<this id>_portal" (the observation's API
        // id, as the attachments' keys hold it) and offers Add while the user's own are fewer than the portal's limit.
        viewModel.competencyIdFlow.value = args.observationId
        viewModel.canAddAttachment = args.canAddAttachment
        viewModel.attachmentLimit = viewModel.observationChecklistRepository
            .getAttachmentPrefs(viewModel.user.portalString)?.observationAttachmentCountLimit ?: 0
        // The menu (ObservationMenuProvider): the offline-sync status with its retry and the sign and approval
        // history, shown when the observation needs a signature or a manager's approval.
        requireActivity().addMenuProvider(ObservationMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        viewModel.isReadOnly = !args.canEdit

        // The validations made on the competencies' items go to the LMS, or, offline, wait in ObjectBox for the sync
        // (ChecklistCommand) with the observation marked pending. An observation that needs the user's signature shows
        // Sign, which asks for it in the e-sign dialog first. The manager of an observation pending approval gets
        // Approve, whose decision ObservationCommentSubmitter sends (PUT .../approval), and Deny, which opens the deny
        // dialog (DialogHelper.showOption) for the comment sent with it.
        binding.primaryButton.setOnClickListener {
            if (viewModel.isSignatureVisible()) showESignDialog()
            else if (viewModel.canApproveObservation()) ObservationCommentSubmitter(this)(true, "")
            else viewModel.submitObservation(null, requireContext().isNetworkAvailable(), false)
        }
        binding.secondaryButton.setOnClickListener {
            viewModel.systemMessageUtil.showOption(requireContext(), themeColorPair.first, ObservationCommentSubmitter(this))
        }

        adapter = TabPagerAdapter(
            childFragmentManager, lifecycle,
            listOf(
                FragmentItems(ObservationCompetenciesFragment(), resources.getQuantityString(R.plurals.competencies_count, 0, 0)),
                // The notes tab with the arguments it reads.
                FragmentItems(ObservationNoteListFragment().apply {
                    arguments = bundleOf(
                        "observationObId" to args.observationObId,
                        "observationApiId" to args.observationId,
                        "isNoteActionAllowed" to args.canAddNote,
                        "isFromMyChecklist" to (this@ObservationDetailsFragment.arguments?.getBoolean("isFromMyChecklist") == true)
                    )
                }, getString(R.string.observation_notes)),
                // The attachments tab.
                FragmentItems(ObservationAttachmentsFragment(), getString(R.string.observation_attachments))
            )
        )
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.observationDetailTabs, binding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()

        // The details' state (ObservationDetailsLifecycleCollector): the header, description, offline changes' alert,
        // the competencies tab's title, messages, the e-sign prompt and the SSO signature's authentication.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressBackPressedCallback)
        viewLifecycleOwner.lifecycleScope.launch {
            ObservationDetailsLifecycleCollector(this@ObservationDetailsFragment).collect()
        }
        // The competencies, and the details again for an observation that needs a manager's approval while no
        // manager is known yet (UpdateCompetenciesJob).
        viewLifecycleOwner.lifecycleScope.launch {
            UpdateCompetenciesJob(viewModel)(this)
        }
    }

    /**
     * The primary button (Sign / Submit, the manager's Approve with Deny beside it) under the tab at [position]
     * (DetailsVisibilityObserver and the details' collector call it as the page or the state changes): shown on every
     * tab while the observation can be edited and has competencies, and (as the first commit's CompetencyListFragment
     * shows its submit) has changes to submit, a signature, a submit for approval or a manager's approval to give: a
     * completed one offers none.
     */
    fun updateButtonVisibility(position: Int) {
        binding.primaryButton.isVisible = !viewModel.isReadOnly && !viewModel.uiState.value.competencies.isNullOrEmpty() &&
            (viewModel.hasUnsavedChanges() || viewModel.isSignatureVisible() || viewModel.canSubmitForApproval() || viewModel.canApproveObservation())
        binding.primaryButton.isEnabled = !viewModel.uiState.value.isLoading
        binding.primaryButton.setText(
            if (viewModel.isSignatureVisible()) R.string.observation_sign
            else if (viewModel.canApproveObservation()) R.string.approve_action else R.string.observation_submit
        )
        binding.secondaryButton.isVisible = binding.primaryButton.isVisible && !viewModel.isSignatureVisible() && viewModel.canApproveObservation()
        binding.secondaryButton.isEnabled = binding.primaryButton.isEnabled
    }

    /**
     * Back while validations made on the items are not submitted yet (enabled by the details' collector): asks before
     * leaving them.
     */
    val backPressBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.systemMessageUtil.createConfirmDialog(
                requireContext(), getString(R.string.do_you_want_to_leave_this_page), R.string.leave, R.string.cancel,
                { isEnabled = false; findNavController().navigateUp() }, {}
            )
        }
    }

    /**
     * The in-app web page (showWebView) with [url]: the e-sign dialog's message in full, as LoginActionHandler's
     * READ_MORE asks for it (the page shows it as it is: the portal's text, not the LXP's).
     */
    fun openWebView(url: String) {
        findNavController().navigate(
            R.id.showWebView,
            bundleOf(
                "webViewData" to url,
                "title" to getString(R.string.playlist_description),
                "loadWithUrl" to false
            ),
            null
        )
    }

    /**
     * The e-sign dialog (as ObservationDetailsLifecycleCollector opens it): the observation's signature preference's
     * header and message, the user's name filled in when the signature is pre-populated; its Submit (or Next, when
     * the signature needs the user's authentication) goes to LoginActionHandler.
     */
    fun showESignDialog() {
        val observation = viewModel.uiState.value.observation ?: return
        val pref = observation.signaturePreference ?: return
        viewModel.systemMessageUtil.showSubmitPrompt(
            requireContext(),
            pref.header,
            pref.message,
            pref.authenticationRequired,
            observation.isManagerApprovalRequired,
            pref.isPrePopulated(),
            if (pref.isPrePopulated()) {
                viewModel.user.run {
                    // Uses the full name only when both parts are non-empty.
                    if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) "$firstName $lastName" else username
                }
            } else null,
            themeColorPair.first,
            LoginActionHandler(this)
        )
    }
}
