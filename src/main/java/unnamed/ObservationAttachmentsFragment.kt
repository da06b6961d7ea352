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
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider

class ObservationAttachmentsFragment : androidx.fragment.app.Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtilWrapper: NetworkUtilWrapper

    @Inject
    lateinit var systemMessageUtil: DialogLauncher

    // Shared with the other screens of the observation checklist details navigation graph.
    val viewModel: ObservationDetailsViewModel by navGraphViewModels(R.id.graphObservationChecklistDetails) { viewModelFactory }

    lateinit var binding: ObservationAttachmentsBinding
    private lateinit var adapter: ObservationAttachmentsAdapter

    /**
     * Dependencies come from the app component before super.onAttach runs. If the component is
     * null, these lateinit fields stay unset and the first access throws.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
            networkUtilWrapper = component.networkUtilWrapper.get()
            systemMessageUtil = component.dialogLauncher.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = ObservationAttachmentsBinding.inflate(inflater, container, false)
        val root = viewBinding.root
        binding = viewBinding
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val attachments: List<ObservationAttachments> = emptyList()

        val spacing = resources.getDimension(R.dimen.dimens_16dp).toInt()
        binding.attachmentsList.addItemDecoration(VerticalSpacingDecoration(spacing))

        // The cached colors, else the user's theme's first and third, else the app's.
        val themeColors = ThemeColorCache.colorsOf(viewModel.user, requireContext())

        adapter = ObservationAttachmentsAdapter(themeColors, networkUtilWrapper, systemMessageUtil)
        binding.attachmentsList.setAdapter(adapter)

        // A row's delete asks first, its tap opens the file, downloaded first when there is no copy.
        adapter.attachmentActionListener = DeleteAttachmentHandler(this)
        adapter.attachmentDownloadHandler = AttachmentActionLambda(this, 1)

        // A failed upload or save is sent again from its row's error icon (the adapter's status resolver), in the view
        // model's scope (UploadAttachmentsAction); a failure's message shows on the tab (FragmentAction).
        adapter.attachmentStatusResolver = { attachment -> UploadAttachmentsAction(this, attachment)() }

        // Add attachment: the sheet of the sources, camera or a file, for the observation; shown while the
        // observation takes attachments and the user's own are fewer than its limit.
        binding.addAttachment.setOnClickListener {
            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .navigate(AddNoteToAttachmentBottomSheetDirections(true))
        }
        binding.addAttachment.visibility = if (viewModel.canAddAttachment) View.VISIBLE else View.GONE

        // The empty state shows until the view model's flow first emits.
        showAttachments(attachments)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The tab's state: the attachments (one read of the LMS's, as the flow of the store's) and Add enabled.
            viewModel.attachmentsUiState.collect { state ->
                binding.addAttachment.isEnabled = state.isEnabled
                val list = state.attachments.orEmpty()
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
