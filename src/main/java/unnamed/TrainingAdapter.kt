/*
 * Turns a list of TrainingDataHolder entries into RecyclerView rows of six kinds: tiles, playlist
 * tiles, list rows, section headers, internal playlist rows and instructor-led session rows.
 * getItemViewType picks the kind from the adapter's mode, the item's training type and the parent
 * screen name, and onCreateViewHolder inflates the matching binding. onBindViewHolder fills the
 * views and attaches each holder's observers to the item's LiveData with observeForever. Those
 * observers are not tied to any lifecycle, so onViewRecycled must remove every one it finds on the
 * holder before the holder is reused. The delete-mode toggle is shared by all list-row holders
 * through deleteToggleLiveData.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.DueDateIndicator
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingSection
import com.zalnovik.learning.models.TrainingType
import unnamed.AmplitudeEventTracker.ScreenName

/**
 * callback is handed to tile, list-row and session holders, rowListener only to tiles, and
 * trainingClickListener to list rows and internal playlist rows; parentName is compared with
 * ScreenName values to choose layouts and the required tag.
 */
class TrainingAdapter(
        private val appAnalytics: AppAnalytics,
        private val mode: Int,
        private val parentName: String,
        var eventMetaData: CurriculumEventMetaData?,
        private val themeColors: Pair<Int, Int>,
        private val callback: (Training, List<TrainingAction>, CurriculumEventMetaData?, String?) -> Unit,
        private val rowListener: RecommendationType?,
        private val trainingClickListener: ((Training) -> Unit)?)
    : ListAdapter<TrainingDataHolder, RecyclerView.ViewHolder>(LearningObjectDiffCallback()) {

    /**
     * Shared delete-mode switch for list rows, read only when a TYPE_PLAYLIST holder is created.
     * Assign it before the first such holder exists, because holders created earlier never pick it
     * up. The isInitialized check in onCreateViewHolder skips the wiring when it is never
     * assigned.
     */
    lateinit var deleteToggleLiveData: LiveData<Boolean>
    /**
     * Kept on the adapter and replaced on every submitTrainingData call; nothing in this class
     * reads it.
     */
    var canDelete = true

    init {
        // Only touches the application companion; nothing is injected here.
        LearningApp.Companion
    }

    /**
     * The flag is stored, then the list goes to ListAdapter, which diffs it against the current
     * list with LearningObjectDiffCallback and dispatches only the changed rows.
     */
    fun submitTrainingData(trainingData: List<TrainingDataHolder>, canDelete: Boolean) {
        this.canDelete = canDelete
        submitList(trainingData)
    }

    /**
     * A null training is not a Playlist, so it maps to TYPE_OBJECT in tile mode and to
     * TYPE_PLAYLIST otherwise. onBindViewHolder then binds nothing for it.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = getItem(position).training
        val isPlaylist = obj?.type == TrainingType.Playlist
        // Mode 0 yields only the two tile types. Any other mode value gives the four list-style
        // types.
        return when(mode) {
            // tile mode
            0 ->
                if (isPlaylist)
                    TYPE_PLAYLIST_ROW
                else
                    TYPE_OBJECT
            else ->
                if (obj is TrainingSection)
                    // Sections are tested before the training type, so a TrainingSection becomes a
                    // header whatever its type is.
                    TYPE_SECTION
                else
                    when {
                        isPlaylist -> TYPE_INTERNAL_PLAYLIST
                        // Sessions get their own row only on the event-details screen. For
                        // example, with mode 1 and parentName equal to EVENT_DETAILS, a Session
                        // maps to TYPE_ILT_SESSION, while the same Session on the transcript
                        // screen falls through to TYPE_PLAYLIST.
                        parentName == ScreenName.EVENT_DETAILS.value && obj?.type == TrainingType.Session ->
                            TYPE_ILT_SESSION
                        else -> TYPE_PLAYLIST
                    }
        }
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same type.
     * Each observeForever call stores its observer on the holder so that onViewRecycled can remove
     * it later.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The type is computed again from the position. It matches holder.itemViewType because
        // both come from the same item.
        when (getItemViewType(position)) {
            TYPE_OBJECT -> {
                val viewHolder = holder as LearningTileViewHolder
                viewHolder.curriculumMetaData = eventMetaData
                val data = item.training
                if (data != null) {
                    // The cast succeeds because getItemViewType returns TYPE_OBJECT only for items
                    // that are not sections.
                    val obj = data as Training
                    val liveData = item.localTraining
                    val actionsLiveData = item.localTrainingActions
                    val metaLiveData = item.localTrainingMeta

                    viewHolder.itemView.setButtonRole()

                    viewHolder.binding.title.text = obj.title
                    // The trailing ". " makes a screen reader pause after the title before it
                    // reads the next view.
                    val accessibilityTitle = "${obj.title}. "
                    viewHolder.binding.title.contentDescription = accessibilityTitle

                    // The image is loaded only for a non-empty URL, and the placeholder shows
                    // while it loads. Otherwise the default image is shown.
                    if (obj.thumbnailURL?.isNotEmpty() == true) {
                        // The Glide request shows the placeholder while the thumbnail loads. When
                        // the URL is null or empty, the view is cleared and given the default
                        // image, so a recycled tile does not keep the previous item's picture.
                        viewHolder.settingsManager?.loadDrawable(viewHolder.itemView.context, obj.thumbnailURL)?.
                        placeholder(R.drawable.ic_modern_default_learning_image)?.into(viewHolder.binding.thumbnail)
                    } else {
                        viewHolder.binding.thumbnail.clear()
                        viewHolder.binding.thumbnail.setImageResource(R.drawable.ic_modern_default_learning_image)
                    }

                    // The holder itself is the click listener, so it uses the training and the
                    // LiveData assigned a few lines below.
                    viewHolder.binding.container.setOnClickListener(viewHolder)

                    val localizedType = obj.localizedType
                    viewHolder.binding.trainingTypeRow.setTrainingType(localizedType)

                    // When isMobileCombined is false, the type and duration group is removed and
                    // the not-mobile label is shown.
                    val combined = obj.isMobileCombined
                    viewHolder.binding.groupTypeDuration.visibility = if (combined) View.VISIBLE else View.GONE

                    // INVISIBLE, not GONE, keeps the label's space in the layout when the training
                    // is mobile-ready.
                    viewHolder.binding.trainingNotMobile.visibility = if (combined) View.INVISIBLE else View.VISIBLE
                    viewHolder.training = obj
                    viewHolder.objectLiveData = liveData
                    viewHolder.actionsLiveData = actionsLiveData
                    viewHolder.metaLiveData = metaLiveData
                    // Only the LiveData reference for actions is handed over here; onViewRecycled
                    // detaches whatever trainingActionsObserver the holder holds.
                    viewHolder.TrainingObserver().also {
                        viewHolder.trainingObserver = it
                        liveData.observeForever(it)
                    }

                    viewHolder.TrainingMetaObserver().also {
                        viewHolder.trainingMetaObserver = it
                        metaLiveData.observeForever(it)
                    }

                    // Connectivity LiveData is optional on the holder. When it is null the
                    // observer is still stored, but it never receives updates.
                    viewHolder.ActionVisibilityObserver().also {
                        viewHolder.actionVisibilityObserver = it
                        viewHolder.networkConnectivityLiveData?.observeForever(it)
                    }
                }
            }
            TYPE_PLAYLIST -> {
                val viewHolder = holder as TrainingViewHolder
                viewHolder.curriculumEventMetaData = eventMetaData
                val data = item.training
                if (data != null) {
                    val obj = data as Training
                    val liveData = item.localTraining
                    val actionsLiveData = item.localTrainingActions
                    val metaLiveData = item.localTrainingMeta
                    val offlineLiveData = item.trainingOfflineInformation

                    viewHolder.training = obj
                    viewHolder.learningObjectLiveData = liveData
                    viewHolder.trainingActionsLiveData = actionsLiveData
                    viewHolder.trainingMetaLiveData = metaLiveData
                    viewHolder.offlineInformationLiveData = offlineLiveData
                    // The delete observer is added here only if none is attached. This covers
                    // holders whose observer onViewRecycled removed while onCreateViewHolder had
                    // already set deleteModeLiveData, and it avoids a second registration on a
                    // fresh holder.
                    viewHolder.deleteModeLiveData?.let { live ->
                        if (viewHolder.deleteModeObserver == null) {
                            viewHolder.DeleteModeObserver().also {
                                viewHolder.deleteModeObserver = it
                                live.observeForever(it)
                            }
                        }
                    }
                    viewHolder.itemView.contentDescription = obj.title
                    viewHolder.binding.title.text = obj.title
                    val accessibilityTitle = "${obj.title}. "
                    viewHolder.binding.title.contentDescription = accessibilityTitle

                    if (obj.thumbnailURL?.isNotEmpty() == true) {
                        viewHolder.resourceProvider?.loadDrawable(viewHolder.itemView.context, obj.thumbnailURL)?.
                        placeholder(R.drawable.ic_modern_default_learning_row_image)?.into(viewHolder.binding.thumbnail)
                    } else {
                        viewHolder.binding.thumbnail.clear()
                        viewHolder.binding.thumbnail.setImageResource(R.drawable.ic_modern_default_learning_row_image)
                    }
                    viewHolder.binding.learningCard.setOnClickListener(viewHolder)
                    viewHolder.binding.learningCard.setButtonRole()

                    val localizedType = obj.localizedType
                    viewHolder.binding.trainingTypeRow.setTrainingType(localizedType)

                    val combined = obj.isMobileCombined
                    viewHolder.binding.groupTypeDuration.visibility = if (combined) View.VISIBLE else View.GONE
                    // The required tag applies only on the transcript and curriculum screens.
                    val isAssigned = viewHolder.parentName == ScreenName.TRANSCRIPT.value ||
                            viewHolder.parentName == ScreenName.CURRICULUM.value

                    // All three conditions must hold. For example, a required training on the
                    // curriculum screen that is not mobile-combined has no tag.
                    val required = obj.isRequired == true && isAssigned && combined

                    val date = obj.dueDate
                    if (date != null) {
                        // In each pair, first is the text colour and second is the background
                        // tint. An indicator other than past due or due soon falls back to gray.
                        val designatedColor = when (DueDateIndicator.get(date)) {
                            DueDateIndicator.PAST_DUE -> Pair(R.color.color_core_csx_required_tag_red,
                                R.color.color_core_csx_required_tag_red_bg)
                            DueDateIndicator.DUE_SOON -> Pair(R.color.color_core_csx_required_tag_yellow,
                                R.color.color_core_csx_required_tag_yellow_bg)
                            else -> Pair(R.color.color_core_csx_required_tag_gray,
                                R.color.color_core_csx_required_tag_gray_bg)
                        }
                        // The colours are set even when the tag stays hidden, so the row never
                        // keeps a recycled item's colours.
                        viewHolder.binding.trainingRequiredRow.backgroundTintList =
                                ColorStateList.valueOf(viewHolder.binding.trainingRequiredRow.context.getColor(designatedColor.second))
                        viewHolder.binding.trainingRequiredRow.setTextColor(viewHolder.binding.trainingRequiredRow.context.getColor(designatedColor.first))
                    } else {
                        viewHolder.binding.trainingRequiredRow.backgroundTintList =
                                ColorStateList.valueOf(viewHolder.binding.trainingRequiredRow.context.getColor(R.color.color_core_csx_required_tag_gray_bg))
                        viewHolder.binding.trainingRequiredRow.setTextColor(viewHolder.binding.trainingRequiredRow.context.getColor(R.color.color_core_csx_required_tag_gray))
                    }
                    viewHolder.binding.trainingRequiredRow.setVisible(required)

                    viewHolder.binding.trainingNotMobile.visibility = if (combined) View.INVISIBLE else View.VISIBLE

                    // The annotation comes from the playlist entry and is null for trainings
                    // outside a playlist.
                    viewHolder.binding.playlistCommentTextView.setOptionalText(obj.playlistTrainingItem?.annotation)
                    viewHolder.binding.playlistCommentTextView.setOnClickListener(TrainingCommentClickListener(viewHolder, obj))

                    viewHolder.TrainingObserver().also {
                        viewHolder.trainingObserver = it
                        liveData.observeForever(it)
                    }

                    // InProgressObserver follows the meta LiveData. onViewRecycled removes it
                    // through trainingMetaLiveData.
                    viewHolder.InProgressObserver().also {
                        viewHolder.inProgressObserver = it
                        metaLiveData.observeForever(it)
                    }

                    viewHolder.NetworkConnectivityObserver().also {
                        viewHolder.connectivityObserver = it
                        viewHolder.networkConnectivityLiveData?.observeForever(it)
                    }
                }
            }
            TYPE_SECTION -> {
                val viewHolder = holder as TrainingSectionViewHolder
                viewHolder.eventMetaData = eventMetaData
                val data = item.training
                if (data != null) {
                    // getItemViewType returns TYPE_SECTION only for TrainingSection instances, so
                    // this cast holds. A section gets just a title, a click listener and one
                    // status observer.
                    val section = data as TrainingSection
                    val liveData = item.localTraining
                    viewHolder.itemView.contentDescription = section.title
                    viewHolder.binding.trainingSectionTitle.setOptionalText(section.title)
                    viewHolder.itemView.setOnClickListener(CurriculumSectionClickListener(viewHolder, section))
                    viewHolder.objectLiveData = liveData
                    viewHolder.StatusObserver().also {
                        viewHolder.observer = it
                        liveData.observeForever(it)
                    }
                }
            }
            TYPE_INTERNAL_PLAYLIST -> {
                // These rows share the holder's items LiveData with PlaylistCountsObserver, which
                // onViewRecycled removes through the same reference.
                val viewHolder = holder as TrainingItemViewHolder
                val data = item.training
                if (data != null) {
                    val training = data as Training
                    val liveData = item.localTraining
                    viewHolder.items = liveData
                    viewHolder.PlaylistCountsObserver().also {
                        viewHolder.playlistCountsObserver = it
                        liveData.observeForever(it)
                    }

                    viewHolder.itemView.contentDescription = training.title

                    val binding = viewHolder.binding
                    TrainingItemViewHolder.setTextOrHide(binding.title, training.title)
                    binding.title.contentDescription = training.title

                    // No placeholder is given here, unlike the tile and list-row loads.
                    if (training.thumbnailURL?.isNotEmpty() == true) {
                        viewHolder.glide?.loadDrawable(viewHolder.itemView.context, training.thumbnailURL)
                                ?.into(binding.thumbnail)
                    } else {
                        binding.thumbnail.clear()
                        binding.thumbnail.setImageResource(R.drawable.ic_modern_default_learning_row_image)
                    }

                    binding.trainingRowLayout.also {
                        it.setOnClickListener(PlaylistRowClickListener(viewHolder, training))
                        it.setButtonRole()
                    }

                    val playItem = training.playlistTrainingItem
                    if (playItem != null) {
                        // The playlist's own type label wins when it is non-empty. For example, if
                        // playlistInfo is null, isNullOrEmpty is true and the training's localized
                        // type is shown.
                        if (playItem.playlistInfo?.type.isNullOrEmpty()) {
                            binding.playlistType.setTrainingType(training.localizedType)
                        } else {
                            playItem.playlistInfo?.let {
                                binding.playlistType.setTrainingType(it.type)
                            }
                        }

                        // Without curator info, both curator views are removed. Otherwise the
                        // image is shown and the label is set only when curatorLabel is non-null.
                        val curator = playItem.playlistInfo?.curatorInfo
                        if (curator == null) {
                            binding.curatorImage.visibility = View.GONE
                            binding.curatorLabel.visibility = View.GONE
                        } else {
                            binding.curatorImage.visibility = View.VISIBLE
                            playItem.playlistInfo?.curatorInfo?.curatorLabel?.let {
                                TrainingItemViewHolder.setTextOrHide(binding.curatorLabel, it)
                                binding.curatorLabel.contentDescription = it
                            }

                            if (viewHolder.glide != null) {
                                playItem.playlistInfo?.curatorInfo?.userImageUrl?.let {
                                    // One profile drawable serves as the fallback for a null
                                    // model, as the error image and as the placeholder, so the
                                    // curator slot always shows something.
                                    viewHolder.glide?.loadDrawable(viewHolder.itemView.context, it)?.apply(
                                                    RequestOptions()
                                                            .fallback(R.drawable.ic_default_profile_image_round_modern)
                                                            .error(R.drawable.ic_default_profile_image_round_modern)
                                                            .placeholder(R.drawable.ic_default_profile_image_round_modern)
                                            )
                                            ?.into(binding.curatorImage)
                                }
                            }
                        }
                    }
                }
            }
            TYPE_PLAYLIST_ROW -> {
                // This branch registers no observers, which is why onViewRecycled has no case for
                // this type.
                val viewHolder = holder as ParentItemViewHolder
                val data = item.training
                if (data != null) {
                    val training = data as Training
                    viewHolder.itemView.contentDescription = training.title
                    val binding = viewHolder.itemBinding
                    binding.playlistTitle.setOptionalText(training.title)

                    if (training.thumbnailURL?.isNotEmpty() == true)
                        viewHolder.glide?.loadDrawable(
                                viewHolder.itemView.context, training.thumbnailURL)
                                ?.into(binding.thumbnail)
                    else {
                        binding.thumbnail.clear()
                        binding.thumbnail.setImageResource(R.drawable.ic_modern_default_learning_image)
                    }

                    viewHolder.itemView.setOnClickListener(TrainingRowClickListener(viewHolder, training))

                    binding.playlistTypeRow.setTrainingType(training.localizedType)

                    val playItem = training.playlistTrainingItem

                    // Each playlist field (follower label, curator image, curator label) is
                    // applied only when present; a missing one leaves that view as it was.
                    if (playItem != null) {
                        playItem.playlistCountsMetadataLabel?.let {
                            binding.playlistFollowers.setOptionalText(it)
                        }

                        if (viewHolder.glide != null) {
                            playItem.playlistInfo?.curatorInfo?.userImageUrl?.let {
                                viewHolder.glide?.loadDrawable(viewHolder.itemView.context, it)
                                        ?.apply(
                                                RequestOptions()
                                                        .fallback(R.drawable.ic_default_profile_image_round)
                                                        .error(R.drawable.ic_default_profile_image_round)
                                                        .placeholder(R.drawable.ic_default_profile_image_round)
                                        )
                                        ?.into(binding.curatorImage)
                            }
                        }
                        playItem.playlistInfo?.curatorInfo?.curatorLabel?.let {
                            binding.playlistCuratorLabel.setOptionalText(it)
                        }
                    }
                }
            }
            // Session rows use the action callback but not trainingClickListener. bindTraining
            // fills the row from the training before the three observers start delivering updates.
            TYPE_ILT_SESSION -> {
                val viewHolder = holder as IltSessionViewHolder
                viewHolder.curriculumMetaData = eventMetaData
                val data = item.training
                if (data != null) {
                    val obj = data as Training
                    val liveData = item.localTraining
                    val actionsLiveData = item.localTrainingActions
                    val metaLiveData = item.localTrainingMeta
                    viewHolder.training = obj
                    viewHolder.learningObjectLiveData = liveData
                    viewHolder.actionsLiveData = actionsLiveData
                    viewHolder.metaLiveData = metaLiveData
                    viewHolder.binding.learningCard.setOnClickListener(viewHolder)
                    viewHolder.binding.learningCard.setButtonRole()
                    viewHolder.bindTraining(obj)

                    viewHolder.TrainingObserver().also {
                        viewHolder.trainingObserver = it
                        liveData.observeForever(it)
                    }

                    viewHolder.TrainingMetaObserver().also {
                        viewHolder.metaObserver = it
                        metaLiveData.observeForever(it)
                    }

                    viewHolder.NetworkConnectivityObserver().also {
                        viewHolder.connectivityObserver = it
                        viewHolder.networkConnectivityLiveData?.observeForever(it)
                    }
                }
            }
        }
    }

    /**
     * themeColors.first is the primary colour and themeColors.second the secondary, for every
     * binding that takes them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_OBJECT -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CurriculumItemBinding.inflate(layoutInflater, parent, false)
                binding.primaryColor = themeColors.first
                binding.secondaryColor = themeColors.second
                return LearningTileViewHolder(binding, appAnalytics, parentName, callback, rowListener)
            }
            TYPE_PLAYLIST -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = TrainingItemBinding.inflate(layoutInflater, parent, false)
                binding.primaryColor = themeColors.first
                binding.secondaryColor = themeColors.second
                // A negative attribute means "state not set". So a checked card gets a
                // primary-coloured outline and an unchecked card gets a transparent one.
                binding.learningCard.setStrokeColor(ColorStateList(arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)),
                        intArrayOf(themeColors.first, Color.TRANSPARENT)))
                val holder = TrainingViewHolder(binding, appAnalytics, parentName, callback, trainingClickListener)
                // The delete toggle is wired at creation and rewired on bind after a recycle.
                // onViewRecycled detaches it.
                if (::deleteToggleLiveData.isInitialized) {
                    // Any earlier observer is removed before a new one is added, so the shared
                    // LiveData holds at most one observer per holder.
                    holder.deleteModeLiveData = deleteToggleLiveData
                    holder.deleteModeObserver?.let { deleteToggleLiveData.removeObserver(it) }
                    holder.DeleteModeObserver().also {
                        holder.deleteModeObserver = it
                        deleteToggleLiveData.observeForever(it)
                    }
                }
                return holder
            }
            // Section headers and unknown view types both inflate the section layout, so an
            // unexpected type still gets a valid holder.
            TYPE_SECTION -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = LearningSectionBinding.inflate(layoutInflater, parent, false)
                TrainingSectionViewHolder(binding, appAnalytics)
            }
            TYPE_INTERNAL_PLAYLIST -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = PlaylistModernRowBinding.inflate(layoutInflater, parent, false)
                binding.primaryColor = themeColors.first
                binding.secondaryColor = themeColors.second
                TrainingItemViewHolder(binding, appAnalytics, parentName, trainingClickListener)
            }
            TYPE_PLAYLIST_ROW -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = PlaylistTileModernBinding.inflate(layoutInflater, parent, false)
                ParentItemViewHolder(binding, appAnalytics, parentName)
            }
            TYPE_ILT_SESSION -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = IltSessionRowBinding.inflate(layoutInflater, parent, false)
                binding.primaryColor = themeColors.first
                binding.secondaryColor = themeColors.second
                IltSessionViewHolder(binding, appAnalytics, parentName, callback)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = LearningSectionBinding.inflate(layoutInflater, parent, false)
                TrainingSectionViewHolder(binding, appAnalytics)
            }
        }
    }

    /**
     * itemViewType is the type the holder was created with, so each cast matches the
     * onCreateViewHolder branch. Each observer is removed from the LiveData it was registered on,
     * then nulled so that a later bind starts without one.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when(holder.itemViewType) {
            TYPE_OBJECT -> {
                val viewHolder = holder as LearningTileViewHolder
                viewHolder.trainingObserver?.also { viewHolder.objectLiveData?.removeObserver(it) }
                viewHolder.trainingObserver = null

                viewHolder.trainingActionsObserver?.also { viewHolder.actionsLiveData?.removeObserver(it) }
                viewHolder.trainingActionsObserver = null
                // The more button keeps the last item's actions, so it is hidden until the new item's actions arrive.
                viewHolder.binding.moreAction.visibility = View.GONE

                viewHolder.trainingMetaObserver?.also { viewHolder.metaLiveData?.removeObserver(it) }
                viewHolder.binding.statusStub.root.visibility = View.GONE
                viewHolder.trainingMetaObserver = null

                // The due-date text goes back to "no due date" until the next item's meta data
                // arrives.
                viewHolder.binding.secondValue.text =
                        viewHolder.binding.secondValue.context.getString(R.string.no_due_date)

                viewHolder.actionVisibilityObserver?.let {
                    viewHolder.networkConnectivityLiveData?.removeObserver(it)
                }
                viewHolder.actionVisibilityObserver = null

                // Optional and progress rows are hidden, so the next item starts from the
                // collapsed state.
                viewHolder.binding.optionalRow.visibility = View.GONE
                viewHolder.binding.progressRow.visibility = View.GONE
            }
            TYPE_PLAYLIST -> {
                val viewHolder = holder as TrainingViewHolder
                viewHolder.trainingObserver?.also { viewHolder.learningObjectLiveData?.removeObserver(it) }
                viewHolder.trainingObserver = null

                viewHolder.trainingActionsObserver?.also { viewHolder.trainingActionsLiveData?.removeObserver(it) }
                viewHolder.trainingActionsObserver = null
                // The more button keeps the last item's actions, so it is hidden until the new item's actions arrive.
                viewHolder.binding.moreAction.visibility = View.GONE

                viewHolder.inProgressObserver?.also { viewHolder.trainingMetaLiveData?.removeObserver(it) }
                viewHolder.binding.statusStub.root.visibility = View.GONE
                viewHolder.inProgressObserver = null

                viewHolder.binding.firstValue.text =
                        viewHolder.binding.firstValue.context.getString(R.string.no_due_date)

                viewHolder.connectivityObserver?.also { viewHolder.networkConnectivityLiveData?.removeObserver(it) }
                viewHolder.connectivityObserver = null

                // The offline observer is removed if the holder attached one; the bind shown above
                // never creates it.
                viewHolder.offlineInformationObserver?.also { observer ->
                    viewHolder.offlineInformationLiveData?.let { it.removeObserver(observer) }
                }
                viewHolder.offlineInformationObserver = null
                // The delete observer is detached here, and the bind re-attaches it because
                // deleteModeObserver is then null.
                viewHolder.deleteModeObserver?.let {
                    viewHolder.deleteModeLiveData?.removeObserver(it)
                }
                viewHolder.deleteModeObserver = null
                // The download view is reset, and its receiver is unregistered with the
                // application context and dropped.
                with(viewHolder.binding.downloadStatus) {
                    reset()
                    this.receiver?.unregister(context.applicationContext)
                    if (this.receiver != null)
                        this.receiver = null
                }
                viewHolder.binding.downloadRow.visibility = View.GONE
                viewHolder.binding.progressRow.visibility = View.GONE
            }
            TYPE_SECTION -> {
                val viewHolder = holder as TrainingSectionViewHolder
                viewHolder.observer?.also { viewHolder.objectLiveData?.removeObserver(it) }
                viewHolder.observer = null
            }
            TYPE_INTERNAL_PLAYLIST -> {
                val viewHolder = holder as TrainingItemViewHolder
                // Only the counts observer needs removal; the other views of these rows are fully
                // rewritten on the next bind.
                viewHolder.playlistCountsObserver?.also { viewHolder.items?.removeObserver(it) }
                viewHolder.playlistCountsObserver = null
            }
            TYPE_ILT_SESSION -> {
                val viewHolder = holder as IltSessionViewHolder
                viewHolder.trainingObserver?.also { viewHolder.learningObjectLiveData?.removeObserver(it) }
                viewHolder.trainingObserver = null

                viewHolder.actionsObserver?.also { viewHolder.actionsLiveData?.removeObserver(it) }
                viewHolder.actionsObserver = null
                // The more button keeps the last item's actions, so it is hidden until the new item's actions arrive.
                viewHolder.binding.moreAction.visibility = View.GONE

                viewHolder.metaObserver?.also { viewHolder.metaLiveData?.removeObserver(it) }
                viewHolder.binding.statusStub.root.visibility = View.GONE
                viewHolder.metaObserver = null

                viewHolder.connectivityObserver?.also { viewHolder.networkConnectivityLiveData?.removeObserver(it) }
                viewHolder.connectivityObserver = null

                // The session group is hidden until the next bind's observers report again.
                viewHolder.binding.group.visibility = View.GONE
            }
        }
    }

    /**
     * View-type keys returned by getItemViewType and matched in the other overrides. Each must be
     * distinct; any other value reaching onCreateViewHolder produces a section header.
     */
    companion object {
        const val TYPE_OBJECT = 1
        const val TYPE_PLAYLIST = 2
        const val TYPE_SECTION = 3
        const val TYPE_INTERNAL_PLAYLIST = 5
        const val TYPE_PLAYLIST_ROW = 6
        const val TYPE_ILT_SESSION = 7
    }
}
