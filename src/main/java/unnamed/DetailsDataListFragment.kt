package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R

import javax.inject.Inject

class DetailsDataListFragment : androidx.fragment.app.f() {

    lateinit var binding: FragmentDetailsDataListBinding

    /**
     * Empty when there are no arguments; then neither branch matches and the list stays empty.
     */
    private val mode: String by lazy { arguments?.getString("mode").orEmpty() }
    /**
     * Used as the navigation destination id for the back stack lookup; 0 when there are no
     * arguments.
     */
    private val learningObjectId: Number by lazy { arguments?.getInt("currentLearningObjectId") ?: 0 }

    @Inject
    lateinit var viewModelFactory: ModelProvider.ViewModelFactory

    override fun onAttach(context: Context) {
        // The factory must be set before super.onAttach; if there is no component it stays unset.
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
        }
        // Injection happens before this call.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_details_data_list, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val e = BindingListAdapter(R.layout.item_details_view_with_label_value, TextBinder(this))

        if (mode == "SHOW_EVENT_DETAILS") {
            // Any failure, such as a destination missing from the back stack or an unset factory,
            // sends the user back with navigateUp.
            try {
                val navBackStackEntry = NavigationUtils.findNavController(this).getBackStackEntry(
                    learningObjectId.toInt()
                )
                val factory = viewModelFactory
                // Scoped to the back stack entry with the default key, so this fragment reads the
                // same view model instance as the screen that owns that entry.
                val provider = ScopedViewModelProvider(
                    navBackStackEntry.viewModelStore,
                    factory,
                    navBackStackEntry.defaultViewModelCreationExtras
                )
                val kotlinClass = LearningFilterViewModel::class.java.kotlin
                val canonicalName = ClassNameResolver.canonicalName(kotlinClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val viewModel = provider.getViewModel(
                    kotlinClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
                ) as LearningFilterViewModel
                // Tied to the view lifecycle, so the observer is removed when the view is
                // destroyed.
                viewModel.pairsLiveData.observe(viewLifecycleOwner, FunctionObserver(ActionHandler(e, 2)))
            } catch (exception: Exception) {
                NavigationUtils.findNavController(this).navigateUp()
            }
        } else if (mode == "SHOW_SESSION_DETAILS") {
            try {
                val navBackStackEntry = NavigationUtils.findNavController(this).getBackStackEntry(
                    learningObjectId.toInt()
                )
                val factory = viewModelFactory
                val provider = ScopedViewModelProvider(
                    navBackStackEntry.viewModelStore,
                    factory,
                    navBackStackEntry.defaultViewModelCreationExtras
                )
                val kotlinClass = TrainingViewModel6::class.java.kotlin
                val canonicalName = ClassNameResolver.canonicalName(kotlinClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val viewModel = provider.getViewModel(
                    kotlinClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
                ) as TrainingViewModel6
                // Same as the event branch, but it feeds rating options into the shared adapter.
                viewModel.ratingOptions.observe(viewLifecycleOwner, FunctionObserver(GoalFragmentCallback(e, 1)))
            } catch (exception: Exception) {
                NavigationUtils.findNavController(this).navigateUp()
            }
        }

        // Rows reach this adapter only through the observers above.
        binding.recyclerView.adapter = e
    }
}
