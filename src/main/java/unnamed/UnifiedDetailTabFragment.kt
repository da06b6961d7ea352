/*
 * Hosts one tab of a unified detail screen as Compose content inside a nested scroll view. Attach
 * injects the factory, view creation inflates the layout and wraps its compose view, and view
 * setup hands this fragment to the composable, through which it reaches the parent-scoped view
 * model, parsed arguments and user-list navigation.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import javax.inject.Inject

class UnifiedDetailTabFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: ComposeViewHolder2

    private lateinit var sizes: Pair<Int, Int>

    fun navigateToUserList(type: LXPUserListType, title: String, entityId: String) {
        // Four entries: title, entity id, list type and a true from_detail_fragment flag, then
        // navigation to the user list destination with no nav options.
        val bundle = createBundle(
            "title" to title, "entityId" to entityId, "listType" to type, "from_detail_fragment" to true
        )
        this.findNavController().navigate(R.id.lxpUserListFragment, bundle, null)
    }

    private val viewModelLazy by lazy {
        // Created on first access after attach, scoped to the parent fragment so the instance is
        // shared with it.
        ViewModelProvider(requireParentFragment(), viewModelFactory)[UnifiedDetailViewModel::class.java]
    }

    private val argsLazy by lazy {
        // requireArguments throws if the fragment was created without arguments.
        UnifiedDetailFragmentArgs.fromBundle(requireArguments())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Here the factory is assigned after super.onAttach; with a null component it stays unset.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_unified_detail_tab, container, false)

        binding = ViewBindings.findChildViewById<ComposeView>(root, R.id.composeDetailView).let { composable ->
            if (composable == null) {
                val missingId = root.resources.getResourceName(R.id.composeDetailView)
                // A missing compose view fails fast with the resource name in the message.
                throw kotlin.NullPointerException("Missing required view with ID: $missingId")
            }
            ComposeViewHolder2(root as NestedScrollView, /* composable = */composable)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.let { composeView ->
            composeView.setContent {
                UnifiedDetailTabContent(fragment = this@UnifiedDetailTabFragment)
            }
        }
    }
}
