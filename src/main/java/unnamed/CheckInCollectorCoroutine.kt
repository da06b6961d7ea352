/*
 * Binds a check-in detail screen to its view model: while the fragment is at least STARTED, each
 * Success state fills in the title, frequency text, banners, avatars, the shared-with row and the
 * options menu, and every other state leaves the views as they are. The read-only flag is worked
 * out once per state and then drives the menu, banner visibility, the add-meeting button, the
 * title text and the shared-by wording. A file-level map keeps the fragment's current menu
 * provider, so the activity holds only the newest one.
 */
package unnamed

import timber.log.Timber

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import kotlinx.coroutines.flow.collectLatest
import androidx.core.view.MenuProvider
import java.util.WeakHashMap

/**
 * Keys are held weakly, so an entry for a fragment that is no longer referenced elsewhere can be
 * dropped without explicit removal.
 */
private val checkInMenuProviders = WeakHashMap<CheckInDetailFragment, MenuProvider>()

/**
 * Suspends for as long as the calling coroutine lives, so it must be launched from a scope tied to
 * the fragment rather than called inline.
 */
suspend fun checkInCollectorCoroutine(fragment: CheckInDetailFragment) {
    // Collection starts each time the lifecycle reaches STARTED and is cancelled when it drops
    // below, so updates are not applied to a stopped view.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // If a new state arrives while the block for the previous one is still suspended, that
        // block is cancelled and only the newest state is applied.
        fragment.viewModel.uiStateFlow
            .collectLatest { uiState ->
                when (uiState) {
                    is ConversationUiState.Success -> {
                        // Logs the meeting count of the state at verbose level, with the given
                        // prefix.
                        Timber.v(
                            ListSizeFormatter.format(
                                count = uiState.conversationModel.meetings.size,
                                prefix = "CheckInDetailFragment:: Success "
                            )
                        )
                        fragment.binding.subtitleText.text = uiState.conversationModel.title
                        // Each of the five named frequencies maps to its own localization key, and
                        // the text becomes an empty string when localization, its items or the
                        // entry are missing.
                        fragment.binding.countText.text = fragment.viewModel.localization
                            ?.items
                            ?.get(
                                when (uiState.conversationModel.frequency) {
                                    ConversationFrequency.AS_NEEDED -> "Perf.Check-Ins.conversationFequencyAsNeeded"
                                    ConversationFrequency.WEEKLY -> "Perf.Check-Ins.conversationFequencyWeekly"
                                    ConversationFrequency.BIWEEKLY -> "Perf.Check-Ins.conversationFequencyBiweekly"
                                    ConversationFrequency.MONTHLY -> "Perf.Check-Ins.conversationFequencyMonthly"
                                    ConversationFrequency.QUARTERLY -> "Perf.Check-Ins.conversationFequencyQuarterly"
                                    else -> ""
                                }
                            ) ?: ""
                        // A new listener is built for each Success state, so a tap always acts on
                        // the latest state.
                        fragment.binding.buttonAddNewMeeting.setOnClickListener(
                            CheckInFrequencyClickListener(
                                uiState,
                                fragment
                            )
                        )
                        // True only when participantData contains an entry under the current
                        // user's id as a string and its access is exactly "View"; a missing map or
                        // entry gives false.
                        val isReadOnly: Boolean = uiState.conversationModel.participantData?.get(
                            fragment.viewModel.currentUser.id.toString()
                        )?.access == "View"

                        // When the menu is suppressed, no provider is added, and any provider
                        // added before stays in place.
                        if (!fragment.isMenuSuppressed()) {
                            val menuProvider = CheckInMenuProvider(isReadOnly, fragment)
                            // put returns the provider stored earlier for this fragment, which is
                            // removed from the activity first, so repeated states do not stack
                            // menus.
                            checkInMenuProviders.put(fragment, menuProvider)
                                ?.let { fragment.requireActivity().removeMenuProvider(it) }
                            fragment.requireActivity().addMenuProvider(
                                menuProvider,
                                fragment.viewLifecycleOwner,
                                Lifecycle.State.RESUMED
                            )
                        }
                        // Hidden only for a user with edit access on a check-in whose archived
                        // flag is false or null; read-only users and archived check-ins see the
                        // info view.
                        fragment.binding.checkInInfoView.isGone =
                            isReadOnly == false && uiState.conversationModel.isArchived != true
                        // Unlike the info view, this needs the archived flag to be explicitly
                        // false, so a null flag hides the add-meeting button.
                        fragment.binding.buttonAddNewMeeting.isVisible =
                            isReadOnly == false && uiState.conversationModel.isArchived == false

                        // In the other case the restore button and title text are not touched here
                        // and keep whatever they showed before.
                        if (isReadOnly) {
                            fragment.binding.restoreCheckInButton.isVisible = false
                            // The banner template is filled with user1's and then user2's full
                            // name; if the template is missing, the title is set to null.
                            fragment.binding.titleText.text = fragment.viewModel.localization
                                ?.items
                                ?.get("Perf.Check-Ins.NotesPanel.readOnlyInfoBannerText")
                                ?.format(
                                    TextJoiner.join(
                                        uiState.conversationModel.user1.target.firstName,
                                        " ",
                                        uiState.conversationModel.user1.target.lastName
                                    ),
                                    TextJoiner.join(
                                        uiState.conversationModel.user2.target.firstName,
                                        " ",
                                        uiState.conversationModel.user2.target.lastName
                                    )
                                )
                        }

                        fragment.loadAvatar(
                            uiState.conversationModel.user1.target,
                            fragment.binding.userTitleIcon1
                        )

                        fragment.loadAvatar(
                            uiState.conversationModel.user2.target,
                            fragment.binding.userTitleIcon2
                        )

                        // The header names only user2, and it becomes null when the template is
                        // missing.
                        fragment.binding.statusText.text = fragment.viewModel.localization
                            ?.items
                            ?.get("Perf.Check-Ins.EmptyState.noConversationMeetingHeaderText")
                            ?.format(
                                TextJoiner.join(
                                    uiState.conversationModel.user2.target.firstName,
                                    " ",
                                    uiState.conversationModel.user2.target.lastName
                                )
                            )

                        // The shared-with card is made clickable only for users who are not
                        // read-only.
                        if (isReadOnly == false) {
                            fragment.binding.sharedWithCard.setOnClickListener(
                                CheckInProfileClickListener(fragment,
                                    0)
                            )
                            // For example, with a label "Shared by" and user2 Ann Lee this gives
                            // "Shared by Ann Lee"; a missing label leaves a leading space.
                            fragment.binding.dateText.text =
                                (fragment.viewModel.localization?.items?.get("Perf.Check-Ins.Components.SharedBy.label") ?: "") + " " +
                                        uiState.conversationModel.user2.target.firstName + " " +
                                        uiState.conversationModel.user2.target.lastName
                        } else {
                            // Read-only users see both participants by first name only, joined by
                            // the localized "and" string.
                            fragment.binding.dateText.text =
                                (fragment.viewModel.localization?.items?.get("Perf.Check-Ins.Components.SharedBy.label") ?: "") + " " +
                                        uiState.conversationModel.user1.target.firstName + " " +
                                        fragment.getString(R.string.and) + " " +
                                        uiState.conversationModel.user2.target.firstName
                        }

                        // An empty participant list hides the whole card instead of showing empty
                        // slots.
                        if (uiState.conversationModel.participantList.isNotEmpty()) {
                            fragment.binding.sharedWithCard.show()
                            fragment.binding.hintText.text =
                                fragment.viewModel.localization?.items?.get("Perf.Check-Ins.Components.SharedWith.label")
                            // All four slots are hidden first so that avatars left over from an
                            // earlier state with more participants do not stay on screen.
                            fragment.binding.sharedUser1.isVisible = false
                            fragment.binding.sharedUser2.isVisible = false
                            fragment.binding.sharedUser3.isVisible = false
                            fragment.binding.sharedUser4.isVisible = false
                            if (uiState.conversationModel.participantList.size >= 4) {
                                // With four or more participants the first slot shows a count badge instead of an avatar.
                                fragment.binding.sharedUser1.show()
                                // False whenever the activity is gone or the resource is false.
                                val isTablet =
                                    fragment.activity?.resources?.getBoolean(R.bool.isTablet) == true
                                fragment.binding.sharedUser1.setImageDrawable(
                                    fragment.context?.let {
                                        // The badge counts the participants beyond the three
                                        // avatar slots; for example, 6 participants gives a badge
                                        // of 3.
                                        AvatarDrawables.createCountBadge(
                                            uiState.conversationModel.participantList.size - 3,
                                            it,
                                            isTablet
                                        )
                                    }
                                )
                                // With the badge in slot one, only the participants at indexes 1
                                // to 3 get avatars and all later ones are skipped.
                                uiState.conversationModel.participantList.forEachIndexed { index, participant ->
                                    when (index) {
                                        1 -> {
                                            fragment.binding.sharedUser2.show()
                                            fragment.loadAvatar(
                                                participant,
                                                fragment.binding.sharedUser2
                                            )
                                        }

                                        2 -> {
                                            fragment.binding.sharedUser3.show()
                                            fragment.loadAvatar(
                                                participant,
                                                fragment.binding.sharedUser3
                                            )
                                        }

                                        3 -> {
                                            fragment.binding.sharedUser4.show()
                                            fragment.loadAvatar(
                                                participant,
                                                fragment.binding.sharedUser4
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                            } else {
                                // With fewer than four participants, each one fills the slot that
                                // matches its index.
                                uiState.conversationModel.participantList.forEachIndexed { index, participant ->
                                    when (index) {
                                        0 -> {
                                            fragment.binding.sharedUser1.show()
                                            fragment.loadAvatar(
                                                participant,
                                                fragment.binding.sharedUser1
                                            )
                                        }

                                        1 -> {
                                            fragment.binding.sharedUser2.show()
                                            fragment.loadAvatar(
                                                participant,
                                                fragment.binding.sharedUser2
                                            )
                                        }

                                        2 -> {
                                            fragment.binding.sharedUser3.show()
                                            fragment.loadAvatar(
                                                participant,
                                                fragment.binding.sharedUser3
                                            )
                                        }

                                        3 -> {
                                            fragment.binding.sharedUser4.show()
                                            fragment.loadAvatar(
                                                participant,
                                                fragment.binding.sharedUser4
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        } else {
                            // Only the card is hidden; its slots and text keep their earlier
                            // values.
                            fragment.binding.sharedWithCard.hide()
                        }
                    }

                    else -> {}
                }
            }
    }
}
