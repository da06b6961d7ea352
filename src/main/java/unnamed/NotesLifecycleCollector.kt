/*
 * Binds a topic-comment fragment's note cards to its view model's UI state while the lifecycle is
 * at least STARTED. For each emitted state it stores isShared on the fragment, then fills either
 * the collaborative card or the my-comment card, plus the other participant's card when that
 * applies. Filling a card means setting its avatars, title, read-only badge, date, markdown editor
 * text, focus listener and save status. Last, it enables or disables both editors.
 * loadParticipantAvatar draws initials first and then loads the participant's picture over them
 * through the view model's image loader.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.flow.collectLatest

@SuppressLint("SetTextI18n")
suspend fun TopicCommentFragment.collectNotes() {
    // repeatOnLifecycle starts the block each time the lifecycle reaches STARTED and cancels it
    // when the lifecycle drops below that. It suspends until the lifecycle is destroyed, so the
    // caller must launch this function in a coroutine.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest would cancel an unfinished handler when a newer state arrives, but this
        // body never suspends, so each state is applied in full.
        this@collectNotes.viewModel.uiState.collectLatest { state ->
            notNavigatedFromTopicDetail = state.isShared
            val fromTopicDetail = notNavigatedFromTopicDetail
            // Read once, so that each emission fills exactly one branch: the collaborative card or
            // the my-comment card.
            val isCollaborative = isCollaborative
            val conversation = state.conversation
            val collaboratorNote = state.collaborativeNote
            val myNote = state.myCommentNote
            val otherPerson = state.otherPersonComment
            if (isCollaborative) {
                // binding!! throws NullPointerException if the binding is null when a state
                // arrives; the same holds for every binding!! below.
                val collaborativeNoteCard = binding!!.collaborativeNoteCard
                collaborativeNoteCard.root.visibility = View.VISIBLE

                collaborativeNoteCard.titleText.text = getString(R.string.collaborative_note_title)

                // With no conversation, the avatars and the read-only badge keep whatever an
                // earlier state set.
                if (conversation != null) {
                    val user1 = conversation.user1.target
                    loadParticipantAvatar(
                        user1,
                        collaborativeNoteCard.userTitleIcon1,
                        viewModel.glide,
                        viewModel.user
                    )
                    val user2 = conversation.user2.target
                    loadParticipantAvatar(
                        user2,
                        collaborativeNoteCard.userTitleIcon2,
                        viewModel.glide,
                        viewModel.user
                    )
                    // The badge is hidden only when fromTopicDetail is false and isArchived is
                    // false or null. Unlike the enable check at the end, a null isArchived counts
                    // as not archived here.
                    collaborativeNoteCard.readOnly.visibility =
                        if (!fromTopicDetail && conversation.isArchived != true) View.GONE else View.VISIBLE
                }

                // The date prints as month/day/year without zero padding, in the default locale; a
                // null lastModifiedDate shows today instead.
                collaboratorNote?.let { collaboratorNoteData ->
                    collaborativeNoteCard.dateText.text =
                        SimpleDateFormat("M/d/yyyy", Locale.getDefault()).format(collaboratorNoteData.lastModifiedDate ?: Date())
                    // The editor is refilled only for non-null content; null content leaves the
                    // earlier text unless the shared step below replaces it.
                    collaboratorNoteData.content?.let {
                        TopicCommentFragment.setUpEditor(
                            this@collectNotes,
                            collaborativeNoteCard.noteContent,
                            sharedViewModel.value,
                            it,
                            collaborativeNoteCard.noteContent.markwonInstance
                        )
                    }
                }

                // This runs after the content step, so in shared mode a blank but non-null note is
                // still replaced by the no_note placeholder, with null for the styles-bar
                // argument.
                if (state.isShared) {
                    if (collaboratorNote?.content.isNullOrBlank()) {
                        TopicCommentFragment.setUpEditor(
                            this@collectNotes,
                            collaborativeNoteCard.noteContent,
                            null,
                            getString(R.string.no_note),
                            collaborativeNoteCard.noteContent.markwonInstance
                        )
                    }
                }
                val collaborativeNoteContent = binding!!.collaborativeNoteCard.noteContent
                val collaborativeStylesBar = sharedViewModel.value
                // The listener is attached only when a styles bar value exists. A new listener
                // replaces the old one on every emission.
                if (collaborativeStylesBar != null) {
                    collaborativeNoteContent.setOnFocusChangeListener(
                        MarkdownFocusChangeListener(collaborativeNoteContent, collaborativeStylesBar, this@collectNotes)
                    )
                }
                // A missing note passes a null save status.
                TopicCommentFragment.showSaveState(this@collectNotes, binding!!.collaborativeNoteCard.saveStatus, collaboratorNote?.saveStatus)
            } else {
                val myCommentCard = binding!!.myCommentCard
                myCommentCard.root.visibility = View.VISIBLE


                if (conversation != null) {
                    // From topic detail, the title is user1's first and last name; otherwise it is
                    // the fixed my_comments_title string.
                    if (fromTopicDetail) {
                        myCommentCard.titleText.text =
                            "${(conversation.user1.target).firstName} ${(conversation.user1.target).lastName}"
                    } else {
                        myCommentCard.titleText.text = getString(R.string.my_comments_title)
                    }

                    val user1 = conversation.user1.target
                    loadParticipantAvatar(
                        user1,
                        myCommentCard.userTitleIcon1,
                        viewModel.glide,
                        viewModel.user
                    )
                    // This card shows one participant, so the second icon is hidden.
                    myCommentCard.userTitleIcon2.visibility = View.GONE
                    // This uses the same badge rule as the collaborative card: a null isArchived
                    // counts as not archived.
                    myCommentCard.readOnly.visibility =
                        if (conversation.isArchived != true && !fromTopicDetail) View.GONE else View.VISIBLE
                }

                myNote?.let { myNoteData ->
                    myCommentCard.dateText.text =
                        SimpleDateFormat("M/d/yyyy", Locale.getDefault()).format(myNoteData.lastModifiedDate ?: Date())
                    // run binds the non-null content as this, which is passed as the editor text.
                    myNoteData.content?.run {
                        TopicCommentFragment.setUpEditor(
                            this@collectNotes,
                            binding!!.myCommentCard.noteContent,
                            commentViewModel.value,
                            this,
                            binding!!.myCommentCard.noteContent.markwonInstance
                        )
                    }
                }

                // In shared mode a null or blank comment becomes the no_comments placeholder,
                // overriding the step above.
                if (state.isShared) {
                    if (myNote?.content.isNullOrBlank()) {
                        TopicCommentFragment.setUpEditor(
                            this@collectNotes,
                            binding!!.myCommentCard.noteContent,
                            null,
                            getString(R.string.no_comments),
                            binding!!.myCommentCard.noteContent.markwonInstance
                        )
                    }
                }
                val myNoteContent = binding!!.myCommentCard.noteContent
                val myStylesBar = commentViewModel.value
                // commentViewModel.value plays the same styles-bar role here that
                // sharedViewModel.value plays for the collaborative card.
                if (myStylesBar != null) {
                    myNoteContent.setOnFocusChangeListener(
                        MarkdownFocusChangeListener(myNoteContent, myStylesBar, this@collectNotes)
                    )
                }
                TopicCommentFragment.showSaveState(this@collectNotes, binding!!.myCommentCard.saveStatus, myNote?.saveStatus)

                // The other participant's card is shown from topic detail, or when they have written something.
                if (fromTopicDetail || otherPerson?.content.isNullOrBlank().not()) {
                    binding!!.otherCommentCard.root.visibility = View.VISIBLE
                    val otherCommentCard = binding!!.otherCommentCard

                    if (conversation != null) {
                        // The other card always shows user2, whether or not the view came from
                        // topic detail.
                        otherCommentCard.titleText.text =
                            "${(conversation.user2.target).firstName} ${(conversation.user2.target).lastName}"
                        val user1 = conversation.user2.target
                        loadParticipantAvatar(
                            user1,
                            otherCommentCard.userTitleIcon1,
                            viewModel.glide,
                            viewModel.user
                        )
                        otherCommentCard.userTitleIcon2.visibility = View.GONE
                        // The other participant's note is always read-only, whatever the archive
                        // state.
                        otherCommentCard.readOnly.visibility = View.VISIBLE
                    }

                    otherPerson?.run {
                        otherCommentCard.dateText.text =
                            SimpleDateFormat("M/d/yyyy", Locale.getDefault()).format(otherPerson.lastModifiedDate ?: Date())

                        otherPerson.content?.let {
                            // The styles-bar argument is null, matching this card's read-only
                            // role.
                            TopicCommentFragment.setUpEditor(
                                this@collectNotes,
                                binding!!.otherCommentCard.noteContent,
                                null,
                                it,
                                binding!!.otherCommentCard.noteContent.markwonInstance
                            )
                        }
                    }

                    if (state.isShared) {
                        // If the card opened only because fromTopicDetail is true, a blank comment
                        // here gets the no_comments placeholder.
                        if (otherPerson?.content.isNullOrBlank()) {
                            TopicCommentFragment.setUpEditor(
                                this@collectNotes,
                                binding!!.otherCommentCard.noteContent,
                                null,
                                getString(R.string.no_comments),
                                binding!!.otherCommentCard.noteContent.markwonInstance
                            )
                        }
                    }
                }
            }
            // Both editors are set on every emission, whichever branch ran. They are enabled only
            // when fromTopicDetail is false and isArchived is exactly false, so a null
            // conversation or a null isArchived disables them.
            binding!!.myCommentCard.noteContent.isEnabled = !fromTopicDetail && conversation?.isArchived == false
            binding!!.collaborativeNoteCard.noteContent.isEnabled = !fromTopicDetail && conversation?.isArchived == false
        }
    }
}

/**
 * A participant's picture on a note card (the card's own copy of SharedUsersBinder's
 * loadParticipantAvatar, which is not in the build): the initials first, then the picture, if the
 * participant has one, loaded over them.
 */
private fun loadParticipantAvatar(
    participant: CheckInsUserModel,
    userTitleIcon: ImageView,
    glide: ImageRequestFactory,
    user: User
) {
    // Missing resources count as not a tablet; the flag is passed to each initials drawable.
    val isTablet = userTitleIcon.resources?.getBoolean(R.bool.isTablet) ?: false
    val firstName = participant.firstName ?: ""
    val lastName = participant.lastName ?: ""
    // The initials are set before the URL check, so a participant without a picture keeps the
    // initials.
    userTitleIcon.setImageDrawable(AvatarDrawables.createInitialsAvatar(firstName, lastName, isTablet))
    // With no pictureUrl the function returns here; otherwise the URL is built from the picture
    // path and the current user's portal.
    val url = participant.pictureUrl?.let { PictureUrlUtils.buildPictureUrl(it, user.portal) } ?: return
    // If loadDrawable returns null, the ?. chain does nothing and the initials stay. Otherwise
    // fresh initials drawables serve as placeholder and error image, and the picture is sized to
    // 300 by 300 and circle-cropped.
    glide.loadDrawable(userTitleIcon.context, url)
        ?.dontAnimate()
        ?.placeholder(AvatarDrawables.createInitialsAvatar(firstName, lastName, isTablet))
        ?.error(AvatarDrawables.createInitialsAvatar(firstName, lastName, isTablet))
        ?.override(300, 300)
        ?.transform(CircleCrop())
        ?.into(userTitleIcon)
}
