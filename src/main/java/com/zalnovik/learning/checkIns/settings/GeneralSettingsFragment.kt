/*
 * Shows and edits the general settings of a check-in conversation on a data-bound layout. Injected
 * fields are filled in onAttach, and the MeetingEditViewModel is shared through the parent
 * fragment. Two coroutines collect the view model's flows while the fragment is at least STARTED.
 * uiState fills the user cards, localized labels, title, description, button listeners and lock
 * state. saveState switches the progress overlay and shows toasts. The binding is valid only from
 * onCreateView until onDestroyView, and portalProvider must be set before viewModel is first read.
 */
package com.zalnovik.learning.checkIns.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CheckInSettingsBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.ConversationCheckInClickListener
import unnamed.ConversationUiState
import unnamed.ImageRequestFactory
import unnamed.LeaveClickListener
import unnamed.MeetingEditViewModel
import unnamed.PictureUrlUtils
import com.zalnovik.learning.models.getThemeColors
import unnamed.UiUpdateLambda
import unnamed.UserCardBinding
import unnamed.AvatarDrawables.createInitialsAvatar
import unnamed.hide
import unnamed.setVisible
import unnamed.FragmentUtils.checkNetworkOrToast
import unnamed.show
import unnamed.showToast
import unnamed.withRequiredMarker
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import unnamed.applyButtonColors

class GeneralSettingsFragment : Fragment() {

    private var _binding: CheckInSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the collectors below run in the
     * view lifecycle scope, so they are cancelled before the binding is cleared.
     */
    val binding get() = _binding!!

    /**
     * Set only in onAttach and only when LearningApp.component is non-null; otherwise the first
     * read of viewModel throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var portalProvider: ViewModelProvider.Factory

    /**
     * Set only in onAttach, like portalProvider; bindUserCard reads it to load avatars.
     */
    @Inject
    lateinit var glide: ImageRequestFactory

    // Shared with the settings host (the parent fragment) and its other tabs.
    val viewModel: MeetingEditViewModel by lazy { ViewModelProvider(requireParentFragment(), portalProvider)[MeetingEditViewModel::class.java] }
    /**
     * Uses the first theme color when the user's theme target exists and yields colors, otherwise
     * color_primary. Lazy, so it is resolved once on first use in onViewCreated, when viewModel
     * and a context are available.
     */
    private val accentColor: Int by lazy {
        viewModel.user.theme.target?.getThemeColors(requireContext())?.first ?: requireContext().getColor(R.color.color_primary)
    }

    override fun onAttach(context: Context) {
        // Both factories are taken from the app component before the view exists, since viewModel
        // and glide are needed from onViewCreated onward.
        LearningApp.component?.let { component ->
            portalProvider = component.viewModelFactory.get()
            glide = component.imageRequestFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_general_settings,
            container,
            false,
            null
        )
        // Lets LiveData-based expressions in the layout follow the view's lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.saveButton.apply {
            // Save is drawn borderless and cancel with a border, both tinted with the same accent
            // color.
            applyButtonColors(this, accentColor, isBorderless = true)
            text = getString(R.string.save)
        }

        binding.cancelButton.apply {
            applyButtonColors(this, accentColor, isBorderless = false)
            text = getString(R.string.cancel)
        }

        viewModel.title.observe(
            viewLifecycleOwner,
            UiUpdateLambda(this, 1)
        )

        viewLifecycleOwner.lifecycleScope.launch {
            this@GeneralSettingsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an older state when a newer one arrives,
                // and repeatOnLifecycle stops collecting below STARTED and restarts it on the next
                // start.
                viewModel.uiState.collectLatest { state ->
                    when (state) {
                        // Any state other than Loading and Success leaves the progress overlay
                        // unchanged.
                        ConversationUiState.Loading -> {
                            binding.progressBarContainer.show()
                        }

                        is ConversationUiState.Success -> {
                            // When this is null, only the participant label is set and the overlay
                            // is hidden.
                            val conversationModel = state.conversationModel
                            binding.participantInfoLabel.text =
                                this@GeneralSettingsFragment.getString(R.string.participant_info)
                            conversationModel?.let { conversation ->
                                conversation.user1.target?.let {
                                    bindUserCard(binding.userSelf, it)
                                }
                                conversation.user2.target?.let {
                                    bindUserCard(binding.userOther, it)
                                }
                                // With no localization, these labels keep the text from the
                                // layout.
                                viewModel.getLocalization()?.items?.let { items ->
                                    binding.conversationNameLabel.text =
                                        items.get("Perf.Check-Ins.ConversationSettings.generalSettings.conversationNameTextboxLabel")
                                            ?.withRequiredMarker()
                                    binding.descriptionSectionHeader.text =
                                        items.get("Perf.Check-Ins.Admin.descriptionSectionHeader")
                                }

                                // Writing the title here triggers the observer registered on
                                // viewModel.title above.
                                viewModel.title.value = conversation.title
                                binding.descriptionText.text = conversation.description

                                // Listeners are replaced on every Success, so the save listener
                                // always holds the latest conversation.
                                binding.cancelButton.setOnClickListener(LeaveClickListener(this@GeneralSettingsFragment))
                                binding.saveButton.setOnClickListener(
                                    ConversationCheckInClickListener(
                                        this@GeneralSettingsFragment,
                                        conversation
                                    )
                                )
                                // Locking only goes one way: a later state with isLocked false or
                                // null neither re-enables the inputs nor resets
                                // viewModel.isLocked.
                                conversation.isLocked?.let { isLocked ->
                                    if (isLocked) {
                                        viewModel.isLocked = true
                                        binding.conversationNameInput.isEnabled = false
                                        binding.descriptionInput.isEnabled = false
                                        binding.lockedTagLabel.apply {
                                            text =
                                                viewModel.getLocalization()?.items?.get("Perf.Check-Ins.lockedByAdministratorTagLabel")
                                            show()
                                        }
                                        binding.lockedTagLabelSecondary.apply {
                                            text =
                                                viewModel.getLocalization()?.items?.get("Perf.Check-Ins.lockedByAdministratorTagLabel")
                                            show()
                                        }
                                    }
                                }
                            }
                            // Runs for every Success, even when conversationModel is null.
                            binding.progressBarContainer.hide()
                        }
                        else -> {}
                    }
                }
            }
        }

        //Action
        viewLifecycleOwner.lifecycleScope.launch {
            this@GeneralSettingsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each state is handled on the main dispatcher because it touches views and shows
                // toasts.
                viewModel.saveState.collectLatest { state ->
                    withContext(Dispatchers.Main) {
                        when (state) {
                            UiState.Success -> {
                                binding.progressBarContainer.hide()
                                showToast(
                                    Toast.LENGTH_SHORT,
                                    this@GeneralSettingsFragment,
                                    this@GeneralSettingsFragment.getString(R.string.checkin_updated_successfully)
                                )
                            }

                            is UiState.Error -> {
                                // A blank message gives a generic short toast, while a real
                                // message is shown as a long toast.
                                if (state.errorMessage.isBlank()) {
                                    showToast(
                                        Toast.LENGTH_SHORT,
                                        this@GeneralSettingsFragment,
                                        this@GeneralSettingsFragment.getString(R.string.login_something_went_wrong)
                                    )
                                } else {
                                    showToast(Toast.LENGTH_LONG, this@GeneralSettingsFragment, state.errorMessage)
                                }
                                binding.progressBarContainer.hide()
                            }

                            UiState.Loading -> {
                                binding.progressBarContainer.show()
                            }

                            // A null save state is ignored and leaves the overlay unchanged.
                            null -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after its view is destroyed.
        _binding = null
    }

    /**
     * Fills one participant card with the name, the position and an avatar, starting with initials
     * and replacing them with a remote picture when one loads.
     */
    private fun bindUserCard(
        userCard: UserCardBinding,
        model: CheckInsUserModel,
    ) {
        // Null parts become empty, so firstName "Ana" with a null lastName gives "Ana " with a
        // trailing space, and both null give a single space.
        val userName = "${model.firstName.orEmpty()} ${model.lastName.orEmpty()}"
        userCard.userName.text = userName

        val position = model.position
        with(userCard.textViewUserPosition) {
            text = position
            // The position view is hidden when the position is null or blank.
            setVisible(!position.isNullOrBlank())
        }

        val isTablet = resources.getBoolean(R.bool.isTablet)
        val defaultDrawable = createInitialsAvatar(
            model.firstName,
            model.lastName,
            isTablet
        )

        val imageView = userCard.userAvatar
        // The initials show at once and stay whenever no picture request is made.
        imageView.setImageDrawable(defaultDrawable)

        // The chain stops and the initials remain if pictureUrl is null, buildPictureUrl returns
        // null or loadDrawable returns null. Otherwise the image is center-cropped, sized to 300
        // by 300 pixels and circle-cropped, with new initials drawables as placeholder and error
        // images.
        model.pictureUrl?.let { pictureUrl ->
            PictureUrlUtils.buildPictureUrl(pictureUrl, viewModel.user.portal)
                ?.let { pictureUrlString ->
                    glide.loadDrawable(requireContext(), pictureUrlString)?.let { request ->
                        request
                            .centerCrop()
                            .placeholder(
                                createInitialsAvatar(
                                    model.firstName,
                                    model.lastName,
                                    isTablet
                                )
                            )
                            .error(createInitialsAvatar(model.firstName, model.lastName, isTablet))
                            .override(300, 300)
                            .transform(CircleCrop())
                            .into(imageView)
                    }
                }
        }
    }
}
