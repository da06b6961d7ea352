/*
 * Builds the second wizard step, a list of check-in templates with Previous and Next buttons. The
 * wizard's CreateCheckInViewModel, taken from the grandparent fragment, supplies the labels,
 * theme, template stream and selection, and the buttons call its gotoCreateCheckInfFlow and
 * previousPage. While the fragment is at least STARTED, each templateItems emission replaces the
 * list adapter with a new CheckInsTemplateAdapter whose select and deselect listeners point back
 * at this fragment. Next is enabled only while templateSelection holds a value, and the
 * isNavigateToStep2 argument disables Previous.
 */
package com.zalnovik.learning.checkIns.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import unnamed.ButtonRecyclerViewHolder
import unnamed.CheckInsStep2FragmentArgs
import unnamed.CheckInsTemplateAdapter
import unnamed.TemplateDeselectListener
import unnamed.TemplateSelectListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.models.getThemeColors
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import unnamed.applyButtonColors

class CreateCheckInsStep2Fragment : Fragment() {

    /**
     * Holds likeButton (Next), dislikeButton (Previous) and list; non-null only between
     * onCreateView and onDestroyView.
     */
    private var binding: ButtonRecyclerViewHolder? = null

    /**
     * Reassigned on every template emission; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var templateAdapter: CheckInsTemplateAdapter

    private val args by navArgs<CheckInsStep2FragmentArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the wizard fragment (the nav host's parent) and the other steps.
    val viewModel: CreateCheckInViewModel by lazy {
        // Needs viewModelFactory set by onAttach, and throws IllegalStateException unless this
        // fragment is nested two fragments deep.
        ViewModelProvider(requireParentFragment().requireParentFragment(), viewModelFactory)[CreateCheckInViewModel::class.java]
    }

    /**
     * Only first is used, for both buttons and the adapter.
     */
    private val columns by lazy { getThemeColors(viewModel.user.theme.target, requireContext()) }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_create_check_ins_step2, container, false, null
        )
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Previous is disabled before the buttons are set up, and nothing below re-enables it, so
        // it stays off for this view.
        if (args.isNavigateToStep2) {
            binding!!.dislikeButton.isEnabled = false
        }

        binding!!.likeButton.let { likeBtn ->
            likeBtn.text =
                viewModel.localization?.items?.get("Perf.Check-Ins.LandingPage.upcomingConversations.nextPage")
            applyButtonColors(likeBtn, columns.first, true)
            likeBtn.setOnClickListener {
                viewModel.gotoCreateCheckInfFlow()
            }
        }

        binding!!.dislikeButton.let { dislikeBtn ->
            dislikeBtn.text =
                viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.previousButtonLabel")
            // Uses the same color as Next but the opposite flag, so the two buttons are styled
            // differently.
            applyButtonColors(dislikeBtn, columns.first, false)
            dislikeBtn.setOnClickListener {
                viewModel.previousPage()
            }
        }

        //Initialize CheckInsTemplateAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the fragment's lifecycle: collection stops below STARTED and restarts on
            // return, collecting the flow again and rebuilding the adapter, while the outer launch
            // ends with the view.
            this@CreateCheckInsStep2Fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished handler when a newer template list arrives.
                viewModel.templateItems.collectLatest {
                    withContext(Dispatchers.Main) {

                        // A null templates list becomes an empty one, so the list shows no rows
                        // rather than failing.
                        templateAdapter = CheckInsTemplateAdapter(
                            it.templates ?: ArrayList<CheckInsTemplateModel>(),
                            columns.first,
                            TemplateSelectListener(this@CreateCheckInsStep2Fragment),
                            TemplateDeselectListener(this@CreateCheckInsStep2Fragment)
                        )

                        // Setting a new adapter makes the RecyclerView rebind all rows from it.
                        binding!!.list.adapter = templateAdapter

                    }
                }
            }
        }

        // Next is enabled only for a template selection.
        viewModel.templateSelection.observe(viewLifecycleOwner) { _ ->
            binding?.likeButton?.isEnabled = viewModel.templateSelection.value != null
        }
    }
}
