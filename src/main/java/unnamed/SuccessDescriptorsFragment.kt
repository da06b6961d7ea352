/*
 * Shows the success descriptors held by the parent fragment's AttachmentViewModel, keeping its
 * view binding only between onCreateView and onDestroyView. The factory is injected in onAttach,
 * and once the view exists the fragment observes successDescriptorsState through
 * SuccessDescriptorsCallback.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class SuccessDescriptorsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val lazyDescriptorsAdapter = lazy {
        SuccessTitleProvider(this)
    }

    var descriptorsBinding: FragmentSuccessDescriptorsListBinding? = null

    override fun onAttach(context: Context) {
        // Injected before super.onAttach; with a null app component the factory stays unset and
        // onViewCreated skips observing.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = FragmentSuccessDescriptorsListBinding.inflate(inflater, container, false)
        descriptorsBinding = view
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not outlive the destroyed view.
        descriptorsBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::viewModelFactory.isInitialized) {
            lateinit var goalDetailsViewModel: AttachmentViewModel
            // Scoped to the parent fragment, so this fragment shares the parent's instance;
            // requireParentFragment throws if there is no parent fragment.
            goalDetailsViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)
                    .get(AttachmentViewModel::class.java)
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
            goalDetailsViewModel.successDescriptorsState.observe(viewLifecycleOwner, SuccessDescriptorsCallback(this))
        }
    }

}
