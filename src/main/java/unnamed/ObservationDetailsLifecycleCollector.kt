/*
 * Keeps the observation details screen in step with its view model while the fragment is at least
 * started. collect suspends in repeatOnLifecycle, which launches four child coroutines. One shows
 * validation errors as toasts. One draws each uiState into the header, the description, the sync
 * alert, the competency tab title, a snackbar and the e-signature prompt. One updates back-press
 * handling and buttons when competency memories change, and one acts on authentication results.
 * Each emission reads and writes the fragment's binding, adapter and view model, so these must be
 * usable whenever the fragment is started.
 */
package unnamed

import timber.log.Timber

import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.getMessageText
import unnamed.FragmentUtils.showSnackbarRes
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Has no state of its own; all state is read from the fragment it wraps.
 */
class ObservationDetailsLifecycleCollector(
    private val fragment: ObservationDetailsFragment
) {

    suspend fun collect() {
        // repeatOnLifecycle cancels the child collectors when the fragment drops below STARTED and
        // launches them again when it is started again, and collect only returns once the
        // lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch {
                fragment.viewModel.validationError.collectLatest { error ->
                    error?.let {
                        showToast(Toast.LENGTH_LONG, fragment, it)
                        // Clearing the error after the toast means it is shown once, and it is not
                        // shown again when collection restarts; the following null emission is
                        // skipped by the let.
                        fragment.viewModel.validationError.value = null
                    }
                }
            }

            launch {
                fragment.viewModel.uiState.collectLatest { state ->

                    Timber.v("uiState collection ")
                    Timber.v("isLoading= ${state.isLoading}")

                    fragment.binding.headerLayout.progressBar.isVisible = state.isLoading

                    state.observation?.let { obs ->
                        fragment.binding.titleText.text = obs.title
                        // A null due date or status shows the "not available" text instead; a date
                        // is formatted with the user's own date format.
                        fragment.binding.contentBinding.dueDateValue.setOptionalText(
                            obs.dueDate?.let {
                                DateUtils.formatZonedDateTime(it, fragment.viewModel.user.dateFormat)
                            },
                            fragment.getString(R.string.res_not_available_pascal_case)
                        )
                        fragment.binding.contentBinding.statusValue.setOptionalText(
                            obs.status,
                            fragment.getString(R.string.res_not_available_pascal_case)
                        )
                        // The bar and its label come from the same value, so 40 percent complete
                        // gives progress 40 and the text "40".
                        fragment.binding.contentBinding.progress = obs.percentComplete
                        fragment.binding.contentBinding.progressText = obs.percentComplete.toString()

                        val fullText = obs.description

                        if (fullText.isNotBlank()) {
                            fragment.binding.observationDescription.visibility = View.VISIBLE
                            fragment.binding.labelText.visibility = View.VISIBLE

                            // Converts the HTML to plain text, removes object replacement
                            // characters, then turns any run of two or more whitespace characters
                            // into one space. Because \s matches newlines, a blank line between
                            // paragraphs is also collapsed, and only a single newline survives to
                            // the first-line cut below. For example, the plain text "One\nTwo"
                            // gives the summary "One".
                            var summaryText = Regex("\\s{2,}").replace(
                                Html.fromHtml(fullText, Html.FROM_HTML_MODE_COMPACT).toString()
                                    .replace("\ufffc", ""),
                                " "
                            )
                            // The summary shows only the first line of the plain-text description
                            if (summaryText.indexOf("\n") != -1) {
                                summaryText = summaryText.substring(0, summaryText.indexOf("\n"))
                            }

                            fragment.binding.observationDescriptionParent.isVisible = true
                            fragment.binding.observationDescription.text = summaryText
                            fragment.binding.observationDescription.setButtonRole()

                            // The expandable view is given the full HTML rather than the summary,
                            // and opening the full description shows it in the fragment's web
                            // view.
                            DetailViewUtils.setupExpandableText(
                                textView = fragment.binding.observationDescription,
                                html = fullText,
                                linkColor = fragment.themeColorPair.first,
                                label = fragment.getString(R.string.lo_details_view_full_description)
                            ) { fullDescription ->
                                fragment.openWebView(fullDescription)
                            }
                        } else {
                            fragment.binding.observationDescription.visibility = View.GONE
                            fragment.binding.labelText.visibility = View.GONE
                        }

                        val syncStatus = obs.getOverAllSyncStatus()
                        fragment.binding.messageText.text =
                            fragment.getString(syncStatus.getMessageText())
                        // The offline-changes alert shows for any sync status other than NONE. The
                        // menu is rebuilt and the buttons are recomputed for the current page so
                        // that they match the new observation.
                        fragment.binding.observationOfflineChangesAlert.isVisible =
                            syncStatus != CompetencyValidationSyncStatus.NONE
                        fragment.requireActivity().invalidateMenu()
                        fragment.updateButtonVisibility(fragment.binding.viewPager.currentItem)
                    }

                    state.competencies?.let { comps ->
                        Timber.v(
                            "total competency size ${comps.size}"
                        )
                        // The first adapter item is taken to be the competencies tab; the cast
                        // throws if it is not a FragmentItems.
                        val tab = fragment.adapter.items[0] as FragmentItems
                        // The plural resource picks the wording from the count, so 1 and 3
                        // competencies use different forms.
                        tab.title = fragment.resources.getQuantityString(
                            R.plurals.competencies_count, comps.size,
                            comps.size
                        )

                        // The tab must be rebound for its new title to appear, and the margins are
                        // adjusted because the title's width may have changed.
                        fragment.adapter.notifyItemChanged(0)

                        adjustTabMargins(
                            fragment.requireContext(),
                            fragment.binding.observationDetailTabs
                        )
                    }

                    state.userMessage?.let { msgId ->
                        fragment.showSnackbarRes(fragment.binding.root, msgId)
                        // Clears errorStringId once the snackbar has been shown.
                        fragment.viewModel.errorStringId.value = null
                    }

                    if (state.showESignDialog) {
                        // Resets the offline-saved flag before the submit prompt is shown.
                        fragment.viewModel.isOfflineSaved.value = false
                        val p = fragment.viewModel.uiState.value.observation?.signaturePreference
                        p?.let { pref ->
                            fragment.viewModel.systemMessageUtil.showSubmitPrompt(
                                fragment.requireContext(),
                                pref.header,
                                pref.message,
                                pref.authenticationRequired,
                                fragment.viewModel.uiState.value.observation?.isManagerApprovalRequired
                                    ?: false,
                                pref.isPrePopulated(),
                                if (pref.isPrePopulated()) {
                                    // When the name is prefilled, it is "first last" only if both
                                    // parts are non-empty; otherwise it is the username, so a user
                                    // with no last name gets their username.
                                    fragment.viewModel.user.run {
                                        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) "$firstName $lastName"
                                        else username
                                    }
                                } else null,
                                fragment.themeColorPair.first,
                                LoginActionHandler(fragment)
                            )
                        }
                    }
                }
            }

            launch {
                fragment.viewModel.competencyItemMemories.collectLatest {
                    Timber.v("OBSERVATION_TAG submitValidationDataInMemoryMap collection")
                    // Back presses are intercepted only while the view model reports unsaved
                    // changes. The buttons are refreshed on every change to the in-memory
                    // competency data.
                    fragment.backPressBackPressedCallback.isEnabled = fragment.viewModel.hasUnsavedChanges()
                    fragment.updateButtonVisibility(fragment.binding.viewPager.currentItem)
                }
            }

            launch {
                fragment.viewModel.authenticationState.collectLatest { authPair ->
                    val (authState, password) = authPair
                    when (authState) {
                        is AuthenticationState.Authenticated -> {
                            // A successful authentication submits the observation with the
                            // password that came paired with the state.
                            fragment.viewModel.submitObservation(password, true, false)
                        }

                        is AuthenticationState.InvalidAuthentication -> {
                            // The failure message is shown only while the fragment still has a
                            // context, and any other authentication state is ignored.
                            fragment.context?.let { context ->
                                fragment.viewModel.systemMessageUtil.showMessage(
                                    context,
                                    R.string.login_something_went_wrong
                                )
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
