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
import unnamed.ButtonUtils
import unnamed.CheckInsStep2FragmentArgs
import unnamed.CheckInsTemplateAdapter
import unnamed.ComponentLifecycle
import unnamed.DataBindingInflater
import unnamed.Step2ColorsInitializer
import unnamed.Step2SharedStateInitializer
import unnamed.Step2ViewModelInitializer
import unnamed.TemplateDeselectListener
import unnamed.TemplateSelectListener
import unnamed.ViewModelFactories
import unnamed.repeatOnLifecycle
import unnamed.toLifecycleStateFlow

class CreateCheckInsStep2Fragment : Fragment() {

    private var binding: ButtonRecyclerViewHolder? = null

    private lateinit var templateAdapter: CheckInsTemplateAdapter

    private val args by navArgs<CheckInsStep2FragmentArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactories.ViewModelFactory

    val viewModel: CreateCheckInViewModel by lazy(Step2ViewModelInitializer(this, 1))

    private val sharedState by lazy(Step2SharedStateInitializer(this, 1))

    private val columns by lazy(Step2ColorsInitializer(this, 1))

    override fun onAttach(context: Context) {
        // Same ordering as step 1: the factory is set before super.onAttach. A null component
        // leaves it unset, and a later read throws.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingInflater.inflate(
            inflater, R.layout.fragment_create_check_ins_step2, container, false, null
        )
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared. Every binding!! after this
        // point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The previous button is disabled when navigateToStep2 is set. Its setup below changes
        // only text, colors and the click listener, so it stays disabled.
        if (args.navigateToStep2) {
            binding!!.dislikeButton.isEnabled = false
        }

        binding!!.likeButton.let { likeBtn ->
            likeBtn.text =
                viewModel.localization?.items?.get("Perf.Check-Ins.LandingPage.upcomingConversations.nextPage")
            ButtonUtils.applyButtonColors(likeBtn, columns.first, true, 4)
            likeBtn.setOnClickListener {
                viewModel.gotoCreateCheckInfFlow()
            }
        }

        binding!!.dislikeButton.let { dislikeBtn ->
            dislikeBtn.text =
                viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.previousButtonLabel")
            ButtonUtils.applyButtonColors(dislikeBtn, columns.first, false, 4)
            dislikeBtn.setOnClickListener {
                viewModel.previousPage()
            }
        }

        //Initialize CheckInsTemplateAdapter
        viewLifecycleOwner.toLifecycleStateFlow().launch {
            this@CreateCheckInsStep2Fragment.repeatOnLifecycle(ComponentLifecycle.State.STARTED) {
                // collectLatest cancels work for an older emission when a newer one arrives, so
                // only the newest template list ends up bound.
                viewModel.templateItems.collectLatest {
                    // Views may only be touched on the main thread.
                    withContext(Dispatchers.Main) {

                        // Null templates become an empty list. Each emission builds a new adapter
                        // that replaces the previous one on the list.
                        templateAdapter = CheckInsTemplateAdapter(
                            it.templates ?: ArrayList<CheckInsTemplateModel>(),
                            columns.first,
                            TemplateSelectListener(this@CreateCheckInsStep2Fragment),
                            TemplateDeselectListener(this@CreateCheckInsStep2Fragment)
                        )

                        binding!!.list.adapter = templateAdapter

                    }
                }
            }
        }

        // Next is enabled only for a non-null, non-empty template selection.
        viewModel.templateSelection.observe(viewLifecycleOwner) { _ ->
            binding?.likeButton?.isEnabled = viewModel.templateSelection.value?.isNotEmpty() == true
        }
    }
}
