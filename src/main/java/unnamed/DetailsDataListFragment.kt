/*
 * Shows label–value rows whose data lives in a view model owned by the calling screen's back stack
 * entry. The mode argument picks either the event filter view model's pairs or the session view
 * model's rating options, and the caller graph id finds the entry. onAttach must set the factory
 * before onViewCreated uses it, and if the entry can't be reached the screen navigates up.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R

import javax.inject.Inject

class DetailsDataListFragment : Fragment() {

    lateinit var binding: FragmentDetailsDataListBinding

    /**
     * Empty when there are no arguments; then neither branch matches and the list stays empty. The event and session
     * screens hand it as "requestType" (read as "mode" before, so neither branch ran).
     */
    private val mode: String by lazy { arguments?.getString("requestType").orEmpty() }
    /**
     * Used as the navigation destination id for the back stack lookup (the caller's graph, "CALLER_GRAPH_ID"); 0 when
     * there are no arguments.
     */
    private val learningObjectId: Number by lazy { arguments?.getInt("CALLER_GRAPH_ID") ?: 0 }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // If the component is null the factory stays unset, and its first use in onViewCreated
        // throws inside the try, which leads to navigating up.
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDetailsDataListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val e = BindingListAdapter(R.layout.item_details_view_with_label_value, TextBinder(this))

        if (mode == "SHOW_EVENT_DETAILS") {
            try {
                // getBackStackEntry throws when no destination with this id is on the back stack,
                // for example when the id is 0, so the catch navigates up.
                val navBackStackEntry = findNavController().getBackStackEntry(learningObjectId.toInt())
                // Scoping to the back stack entry returns the same instance the calling screen
                // uses, so its data appears here.
                val viewModel = ViewModelProvider(navBackStackEntry, viewModelFactory)[LearningFilterViewModel::class.java]
                viewModel.pairsLiveData.observe(viewLifecycleOwner) { e.submitList(it) }
            } catch (exception: Exception) {
                findNavController().navigateUp()
            }
        } else if (mode == "SHOW_SESSION_DETAILS") {
            try {
                val navBackStackEntry = findNavController().getBackStackEntry(learningObjectId.toInt())
                val viewModel = ViewModelProvider(navBackStackEntry, viewModelFactory)[SessionDetailsViewModel::class.java]
                viewModel.ratingOptions.observe(viewLifecycleOwner) { e.submitList(it) }
            } catch (exception: Exception) {
                findNavController().navigateUp()
            }
        }

        binding.recyclerView.adapter = e
    }
}
