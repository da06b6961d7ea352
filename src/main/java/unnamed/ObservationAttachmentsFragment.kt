package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider

class ObservationAttachmentsFragment : androidx.fragment.app.f() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtilWrapper: NetworkUtilWrapper

    @Inject
    lateinit var systemMessageUtil: DialogLauncher

    // Shared with the other screens of the observation checklist details navigation graph.
    private val viewModel: ObservationDetailsViewModel by navGraphViewModels(R.id.graphObservationChecklistDetails) { viewModelFactory }

    private lateinit var binding: LayoutViews
    private lateinit var adapter: ObservationAttachmentsAdapter

    /**
     * Dependencies come from the app component before super.onAttach runs. If the component is
     * null, these lateinit fields stay unset and the first access throws.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactoryProvider.get()
            networkUtilWrapper = component.appComponentImpl.networkUtilWrapperProvider.get()
            systemMessageUtil = component.appComponentImpl.systemMessageUtilProvider.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = LayoutViews.inflate(inflater, container, false)
        val root = viewBinding.root
        binding = viewBinding
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val attachments: List<ObservationAttachments> = emptyList()

        val spacing = resources.getDimension(R.dimen.dimens_16dp).toInt()
        binding.attachmentsList.i(VerticalSpacingDecoration(spacing))

        // Falls back to the user's theme when no colors are cached.
        var themeColors = ThemeColorCache.colors
        if (themeColors == null) {
            val theme = viewModel.user.theme.target
            // Only the first and third theme colors reach the adapter.
            themeColors = theme.getThemeColors(requireContext()).let { it.first to it.third }
        }

        adapter = ObservationAttachmentsAdapter(themeColors, networkUtilWrapper, systemMessageUtil)
        binding.attachmentsList.setAdapter(adapter)

        adapter.onDelete = DeleteAttachmentHandler(this)

        adapter.onItemClick = ItemClickLambdaGroup(this, 1)

        adapter.onErrorClick = ErrorClickLambdaGroup(this, 1)

        // The empty state shows until the view model's flow first emits.
        showAttachments(attachments)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.attachments.collect { list ->
                showAttachments(list)
            }
        }
    }

    fun showAttachments(attachments: List<ObservationAttachments>) {
        // An empty list is not submitted, so the adapter keeps its previous items behind the empty
        // view.
        if (attachments.isEmpty()) {
            binding.attachmentsList.hide()
            binding.emptyView.show()
        } else {
            binding.attachmentsList.show()
            binding.emptyView.hide()
            adapter.submitList(attachments)
        }
    }
}
