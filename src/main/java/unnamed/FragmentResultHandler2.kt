/*
 * Handles a result value for one of two fragments, and index picks the branch. Index 0 treats the
 * value as a portal redirect on the user-selection login screen and navigates to the SSO or
 * credentials screen for the selected user. Any other index treats the value as observation
 * attachments: when online it offers a retry-upload confirmation, and when offline it shows a
 * network notice instead. Both value and fragment are cast to the types their branch expects, so a
 * mismatched pairing throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginSelectUserFragment
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.models.sso.PortalRedirect
import androidx.fragment.app.Fragment

class FragmentResultHandler2(
    val fragment: Fragment,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The cast accepts null, and a null redirect does nothing.
                val redirect = value as PortalRedirect?
                if (redirect != null) {
                    val selectUserFragment = fragment as LoginSelectUserFragment
                    // Navigation needs a chosen user, so nothing happens while the spinner has no
                    // selection.
                    if (selectUserFragment.binding!!.userSpinner.selectedItem != null) {
                        val user = selectUserFragment.binding!!.userSpinner.selectedItem as User
                        when (redirect) {
                            is PortalRedirect.ToSSOWebPage -> {
                                Logger.info("NAVIGATING TO SSO PAGE,PortalRedirect.ToSSOWebPage from selectUser")
                                // The SSO screen receives the selected user's portal, the
                                // redirect's URL and whether the SSO page is external.
                                NavigationUtils.findNavController(selectUserFragment).navigate(
                                    ShowLoginSSOArgs(
                                        user.portalString,
                                        redirect.url,
                                        redirect.isSsoExternal
                                    )
                                )
                            }

                            is PortalRedirect.ToCredentialPage -> {
                                // The credentials screen receives the selected user's portal and
                                // username.
                                NavigationUtils.findNavController(selectUserFragment).navigate(
                                    ShowLoginCredentialsFragmentArgs(
                                        user.portalString,
                                        user.username
                                    )
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }

            else -> {
                val attachments = value as ObservationAttachments
                val attachmentsFragment = fragment as ObservationAttachmentsFragment
                // The connectivity check decides between asking to retry the upload and only
                // reporting the network problem.
                if (attachmentsFragment.networkUtilWrapper.isOnline()) {
                    attachmentsFragment.viewModel.dialogLauncher.createConfirmDialog(
                        attachmentsFragment.requireContext(),
                        R.string.retry_upload,
                        R.string.would_you_like_to_try_uploading_again,
                        R.string.retry,
                        R.string.cancel,
                        {
                            // Confirming uploads the same attachments object again, while the
                            // cancel callback does nothing.
                            attachmentsFragment.viewModel.uploadAttachments(
                                attachments
                            )
                        },
                        {},
                        true
                    )
                } else {
                    // When offline, the user only gets a notice to acknowledge, and the
                    // attachments are not passed anywhere.
                    attachmentsFragment.viewModel.dialogLauncher.showNotice(
                        attachmentsFragment.requireContext(),
                        R.string.alert_network_unavailable,
                        R.string.no_internet_upload_error,
                        R.string.alert_ok,
                        true
                    )
                }
            }
        }
    }
}
