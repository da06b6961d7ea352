package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class FollowUpsFragment : Fragment() {
    /**
     * Lazy, so viewModelFactory is read only after onAttach has injected it.
     */
    val viewModel: CheckInsViewModel by lazy {
        getViewModel<CheckInsViewModel>(viewModelFactory)
    }

    private val sharedViewModel: SharedViewModel by lazy {
        activityViewModels<SharedViewModel> {
            getInstance<LearnerComponent>().viewModelFactory.get()
        }.value
    }

    /**
     * The adapter outlives each view and is reattached in onViewCreated.
     */
    private val adapter: FollowUpAdapter by lazy { FollowUpAdapter(sharedViewModel, viewModel, dateFormatter) }

    private val dateFormatter by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.getDefault()) }

    private val contextInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    var binding: FollowUpsListBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before anything can read viewModelFactory.
        LearningApp.component?.followUpsinject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tying bindings to viewLifecycleOwner stops their updates when the view is destroyed.
        binding = DataBindingUtil.inflate<FollowUpsListBinding>(inflater, R.layout.fragment_follow_ups_list, container, false)!!.apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy. Any binding!! after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.followUpsRecyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // whenStarted suspends collection while the view is below STARTED, and the scope
            // cancels it when the view is destroyed.
            viewLifecycleOwner.whenStarted { viewModel.loadingState.collect { state: LoadingState -> handleLoadingState(state) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                // Loading keeps the current list on screen. Only Success replaces it.
                viewModel.localization.collect { result: Result<CheckInsTemplateCategoryResponse> ->
                    when (result) {
                        is Result.Loading -> Unit
                        is Result.Error -> showNoCheckInMessage(this@FollowUpsFragment)
                        is Result.Success -> adapter.submitList(result.value.checkIn)
                    }
                }
            }
        }
    }

    private fun showNoCheckInMessage(owner: FollowUpsFragment) {
        owner.binding!!.emptyState.hide()
        owner.binding!!.followUpsRecyclerView.show()
        // Lowercasing with Locale.ROOT keeps the header text the same regardless of the device
        // locale.
        owner.binding!!.noCheckInText.text = owner.getString(R.string.no_checkin_message).format(owner.viewModel.checkInsLocalization()?.items?.get("Perf.Check-Ins.FollowUpsPanel.headerTitle")?.lowercase(Locale.ROOT))
    }
}
