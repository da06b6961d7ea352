/*
 * Implements DialogLauncher with toasts and AlertDialogs for messages, confirmations, e-signature,
 * approval, PIN, goal-progress, basic-auth and session prompts. Each dialog method sets up a
 * builder or an inflated view binding, creates the dialog, attaches listener objects, and then
 * shows the dialog itself. Many of those listeners receive this helper, and through it the public
 * store field, along with the dialog they belong to. Every method that returns an AlertDialog has
 * already shown it, so callers get a live dialog they can dismiss or keep.
 */
package unnamed

import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R

class DialogHelper : DialogLauncher {

    /**
     * Each helper instance creates its own color applier, and the field is public, so listeners
     * that are handed this helper can reach it.
     */
    val store = DialogButtonColorApplier()

    /**
     * Resolves the string resource first, so the same text is both logged at verbose level and
     * shown in a long toast.
     */
    override fun showMessage(context: Context, messageId: Int) {
        val str = context.getString(messageId)
        Timber.v(str)
        Toast.makeText(context, str, Toast.LENGTH_LONG).show()
    }

    /**
     * Builds an alert with only an OK button and an optional title; isCancelable decides whether
     * the back press can dismiss it.
     */
    override fun showBadge(
        context: Context,
        messageId: Int,
        titleId: Int?,
        isCancelable: Boolean
    ) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setMessage(messageId)
        // Builder setters return the same builder, so the reassignment after setTitle still points
        // to one builder, and create uses every setting made above.
        var emptyMessageAlertDialog =
            alertDialog.setPositiveButton(
                R.string.alert_ok,
                DismissClickListener()
            ).setOnDismissListener(NoOpFilterListener()).setCancelable(isCancelable)

        titleId?.let { title ->
            emptyMessageAlertDialog = emptyMessageAlertDialog.setTitle(title)
        }

        val dialog = emptyMessageAlertDialog.create()
        // The show listener is attached to the created dialog because it needs the dialog
        // instance, and it runs only once show has built the dialog's buttons.
        dialog.setOnShowListener(DialogShowListener(this, dialog));

        dialog.show()
    }

    override fun showSubmitPrompt(
        context: Context,
        title: String?,
        message: String?,
        isEnable: Boolean,
        isSubmitForApproval: Boolean,
        hasBlur: Boolean,
        text: String?,
        primaryColor: Int,
        positiveActionEvent: (DialogActionType, String) -> Unit
    ) {
        // Inflated with no parent; the root view is handed to the builder later through setView.
        val binding = ESignatureDialogBinding.inflate(LayoutInflater.from(context), null, false)
        title?.let { txt ->
            binding.titleView.text = txt
        }
        // A null or blank message hides the message view instead of leaving an empty line; links
        // in a real message use primaryColor.
        if (message == null || message.isBlank()) {
            binding.messageView.hide()
        } else {
            binding.messageView.text = message
            binding.messageView.setLinkTextColor(primaryColor)
            binding.messageView.show()
        }
        // Preset text is shown read-only; when text is null the field stays editable so the user
        // can type their own value.
        if (text != null) {
            binding.inputField.setText(text)
            binding.inputField.isEnabled = false
        } else {
            binding.inputField.isEnabled = true
        }

        binding.inputField.apply {
            // hasBlur switches the field to the disabled-looking background and gray text, whether
            // or not the field is actually enabled.
            if (hasBlur) {
                background = context.getDrawable(R.drawable.round_edit_text_with_border_disabled)
                setTextColor(context.getColor(R.color.gray_text))
            } else {
                background = context.getDrawable(R.drawable.round_edit_text_with_border)
                setTextColor(context.getColor(R.color.black))
                setHintTextColor(context.getColor(R.color.gray_text))
            }
        }

        // isEnable is checked first, so isEnable = true with isSubmitForApproval = true still
        // gives the next-button label; both false gives the plain submit label.
        val buttonText = context.getString(
            when {
                isEnable -> R.string.string_e_sign_auth_next_button
                isSubmitForApproval -> R.string.observation_submit_for_approval
                else -> R.string.submit
            }
        )

        binding.submitButton.apply {
            this.text = buttonText
            // The accessibility description mirrors the button label.
            contentDescription = this.text
            // The button starts enabled only when hasBlur is true; with hasBlur = false it starts
            // disabled.
            isEnabled = hasBlur
        }
        applyButtonColors(binding.submitButton, primaryColor)

        val dialogBuilder =
            AlertDialog.Builder(context, R.style.RoundedDialogStyle).apply {
                setView(binding.root)
                setCancelable(true)
            }
        val dialog = dialogBuilder.create()
        // The listener receives the binding, the callback, the message, the title, isEnable and
        // this helper, so the reaction to user input is set up after the dialog is shown.
        dialog.setOnShowListener(
            ESignatureShowListener(
                binding,
                positiveActionEvent,
                message,
                dialog,
                this,
                context,
                title,
                isEnable
            )
        )
        dialog.show()
    }

    /**
     * Shows a deny-approval dialog whose button, request and comment labels are fixed strings;
     * only the button color varies, through primaryColor.
     */
    override fun showOption(
        context: Context,
        primaryColor: Int,
        positiveActionEvent: ObservationCommentSubmitter
    ) {
        val binding = ObservationApprovalBinding.inflate(LayoutInflater.from(context), null, false)

        applyButtonColors(binding.approvalButton, primaryColor)
        binding.approvalButton.text =
            context.getString(R.string.observation_approval_deny)
        binding.requestText.text =
            context.getString(R.string.observation_approval_deny_request)
        binding.commentText.text = context.getString(R.string.res_comment)

        val dialogBuilder =
            AlertDialog.Builder(context, R.style.RoundedDialogStyle).apply {
                setView(binding.root)
                setCancelable(true)
            }
        val dialog = dialogBuilder.create()
        dialog.setOnShowListener(
            ApprovalShowListener(
                positiveActionEvent,
                binding,
                dialog
            )
        )
        dialog.show()
    }

    /**
     * Takes a message that is already resolved and always allows cancel. It sets the title only
     * when errorTitle is non-null and, unlike showBadge, attaches no show listener.
     */
    override fun showTitled(context: Activity, messageString: String, errorTitle: Int?) {
        val dialogBuilder =
            AlertDialog.Builder(context).setMessage(messageString).setPositiveButton(
                R.string.alert_ok,
                DismissClickListener()
            )
                .setOnDismissListener(NoOpTitleAction()).setCancelable(true)

        errorTitle?.let { title ->
            dialogBuilder.setTitle(title)
        }
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * Shows a confirmation with a title but no message; each button wraps its own callback in a
     * separate listener object, and the shown dialog is returned.
     */
    override fun createConfirmDialog(
        context: Context,
        title: String,
        positiveButtonTextRef: Int,
        negativeButtonTextRef: Int,
        positiveActionEvent: () -> Unit,
        negativeActionEvent: () -> Unit
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setPositiveButton(
                positiveButtonTextRef,
                RunAndDismissClickListener(positiveActionEvent)
            )
            .setNegativeButton(negativeButtonTextRef, NegativeCallbackListener(negativeActionEvent))
            .setCancelable(true)
            .create()

        dialog.setOnShowListener(ConfirmThemeShowListener(this, dialog))

        dialog.show()

        return dialog
    }

    /**
     * Builds and shows the dialog through createDialog, then keeps its positive button in step
     * with network connectivity while the dialog is open.
     */
    override fun showChoice(
        context: Context,
        title: Int,
        message: Int,
        positiveButtonTextRef: Int,
        negativeButtonTextRef: Int,
        positiveActionEvent: () -> Unit,
        negativeActionEvent: () -> Unit
    ) {
        val dialog = createDialog(
            context,
            title,
            message,
            positiveButtonTextRef,
            negativeButtonTextRef,
            positiveActionEvent,
            negativeActionEvent,
            isCancelable = true
        )
        // observeForever is not tied to a lifecycle, so the observer stays registered until it is
        // removed; the dismiss listener below removes it whether the dialog is closed by a button
        // or cancelled.
        val networkConnectivityLiveData = NetworkConnectivityLiveData(context)
        val statusObserver = DialogStatusObserver(context, dialog)
        // Registered after createDialog has already shown the dialog, so getButton in
        // DialogStatusObserver can find the positive button.
        networkConnectivityLiveData.observeForever(statusObserver)
        dialog.setOnDismissListener { networkConnectivityLiveData.removeObserver(statusObserver) }
    }

    /**
     * Submit starts disabled here; the binding, the dialog and eSignature go to
     * PinAuthShowListener, and the callback type also carries an InputRowHolder and the
     * AlertDialog.
     */
    override fun showSelection(
        context: Context,
        eSignature: String,
        isSubmitForApproval: Boolean,
        primaryColor: Int,
        positiveActionEvent: (DialogActionType, String, String, InputRowHolder, AlertDialog) -> Unit
    ) {
        val binding = InputRowHolderImpl.inflate(LayoutInflater.from(context), null, false)

        applyButtonColors(binding.button, primaryColor)
        binding.button.apply {
            isEnabled = false
            text = context.getString(
                if (isSubmitForApproval) R.string.observation_submit_for_approval else R.string.submit
            )
        }

        val dialogBuilder =
            AlertDialog.Builder(context, R.style.RoundedDialogStyle).apply {
                setView(binding.root)
                setCancelable(true)
            }

        val dialog = dialogBuilder.create()
        dialog.setOnShowListener(
            PinAuthShowListener(
                binding,
                positiveActionEvent,
                dialog,
                eSignature
            )
        )
        dialog.show()
    }

    override fun showInput(
        context: Context,
        title: String,
        progress: String,
        maxDecimals: Int,
        colorUtils: ColorUtils,
        primaryColor: Int,
        positiveActionEvent: (String) -> Unit
    ) {

        // Builds the goal-progress entry dialog, with the current progress prefilled and a numeric
        // input filter.
        val binding = GoalProgressUpdateDialogBinding.inflate(LayoutInflater.from(context), null, false)

        // The filter is given up to 50 integer digits, no negatives and maxDecimals decimal
        // digits; assigning filters replaces any filters the layout declared.
        binding.progressInput.filters =
            arrayOf<InputFilter>(
                DecimalInputFilter(
                    maxIntegerDigits = 50,
                    allowNegative = false,
                    maxDecimalDigits = maxDecimals
                )
            )

        binding.titleView.text = title
        // The filters are installed first, so the prefilled progress text also passes through
        // them.
        binding.progressInput.setText(progress)

        val alertDialogBuilder =
            AlertDialog.Builder(context, R.style.RoundedDialogStyle).apply {
                setView(binding.root)
                // Submit is created with no click listener; ProgressShowListener gets the dialog
                // and binding, so it can act on the button after show.
                setPositiveButton(context.getString(R.string.submit), null)
                setNegativeButton(
                    context.getString(R.string.cancel),
                    ProgressCancelListener()
                )
                // The dialog is not cancelable, so the back press does not close it; the user
                // leaves through Submit or Cancel.
                setCancelable(false)
            }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.setOnShowListener(
            ProgressShowListener(
                alertDialog,
                colorUtils,
                primaryColor,
                binding,
                positiveActionEvent,
                context
            )
        )

        alertDialog.show()

    }

    /**
     * Shows a dialog with a single button that only dismisses it; SimpleShowListener receives this
     * helper and the dialog.
     */
    override fun showProgress(
        context: Context,
        title: Int,
        message: Int,
        positiveActionTextRef: Int,
        isCancelable: Boolean
    ) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                positiveActionTextRef,
                DismissClickListener()
            )
            .setCancelable(isCancelable)
            .create();

        dialog.setOnShowListener(
            SimpleShowListener(
                this,
                dialog
            )
        )

        dialog.show()
    }

    override fun showList(
        context: Context,
        eSignature: String,
        isSubmitForApproval: Boolean,
        primaryColor: Int,
        positiveActionEvent: (DialogActionType, String, String, String, ESignDialogBinding, AlertDialog) -> Unit
    ) {
        // Builds the e-signature dialog, whose submit label depends only on isSubmitForApproval;
        // the callback type carries three strings, the binding and the dialog.
        val binding = ESignDialogBinding.inflate(LayoutInflater.from(context), null, false)

        applyButtonColors(binding.submitButton, primaryColor)

        val buttonText = context.getString(
            when {
                isSubmitForApproval -> R.string.observation_submit_for_approval
                else -> R.string.submit
            }
        )

        binding.submitButton.apply {
            text = buttonText
        }

        val dialogBuilder =
            AlertDialog.Builder(context, R.style.RoundedDialogStyle).apply {
                setView(binding.root)
                setCancelable(true)
            }
        val dialog = dialogBuilder.create()
        dialog.setOnShowListener(
            CredentialsShowListener(
                binding,
                positiveActionEvent,
                this,
                context,
                dialog,
                eSignature
            )
        )
        dialog.show()
    }

    /**
     * Shows a status dialog with one positive action. The callback is wrapped in
     * ProgressPositiveListener, and whether it is cancelable comes from the caller.
     */
    override fun showStatus(
        context: Context,
        title: Int,
        message: Int,
        actionTitle: Int,
        positiveActionEvent: () -> Unit,
        cancelable: Boolean
    ) {
        val alertDialogBuilder =
            AlertDialog.Builder(context).apply {
                setTitle(title)
                setMessage(message)
                setPositiveButton(actionTitle, ProgressPositiveListener(positiveActionEvent))
                setCancelable(cancelable)
            }

        val alertDialog = alertDialogBuilder.create()

        alertDialog.setOnShowListener(ConfirmShowListener(this, alertDialog))

        alertDialog.show();
    }

    override fun showEditor(
        context: Context,
        title: String,
        message: String?,
        positiveActionEvent: (String, String) -> Unit,
        cancelAction: (() -> Unit)?
    ) {
        // inflater holds the inflated root view of the basic-auth layout, not a LayoutInflater; it
        // is created with no parent.
        val inflater = LayoutInflater.from(context).inflate(R.layout.dialog_basic_auth, null)
        val alertDialog = AlertDialog.Builder(context).apply {
            setView(inflater)
            setTitle(title)
            setMessage(message)
            // OK gets no click listener here; BasicAuthShowListener receives the inflated view and
            // the dialog, so it can act on the button after show.
            setPositiveButton(context.getString(R.string.alert_ok), null)
            setNegativeButton(
                context.getString(R.string.dismiss),
                BasicAuthCancelListener(cancelAction)
            )
            // The dialog is not cancelable, so only OK or Dismiss can close it; Dismiss passes the
            // optional cancelAction to its listener.
            setCancelable(false)
        }.create()

        val buttonShowListener =
            BasicAuthShowListener(
                inflater,
                alertDialog,
                positiveActionEvent
            )

        val dismissShowListener = BasicAuthDismissListener(this, alertDialog)
        // A dialog holds only one OnShowListener, so this lambda forwards the show event to both
        // listeners, button wiring first.
        alertDialog.setOnShowListener { shownDialog ->
            buttonShowListener.onShow(shownDialog)
            dismissShowListener.onShow(shownDialog)
        }

        alertDialog.show()
    }

    /**
     * Does the same as showMessage, but for text that is already a string.
     */
    override fun showNotice(context: Context, messageStr: String) {
        Timber.v(messageStr)
        Toast.makeText(context, messageStr, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows a reminder with a title, a message and one dismissing button;
     * ReminderThemeShowListener gets this helper and the dialog.
     */
    override fun showReminder(
        context: Context,
        title: String,
        message: String,
        buttonStringRef: Int
    ) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                buttonStringRef,
                DismissClickListener()
            )
            .setCancelable(true)
            .create()

        dialog.setOnShowListener(ReminderThemeShowListener(this, dialog))

        dialog.show()
    }

    /**
     * Shared builder for two-button dialogs whose title and message are resources, also used by
     * showChoice. It shows the dialog before returning it, and showChoice relies on that for its
     * connectivity observer.
     */
    override fun createDialog(
        context: Context,
        alertTitle: Int,
        alertMessage: Int,
        positiveButtonTextRef: Int,
        negativeButtonTextRef: Int,
        positiveActionEvent: () -> Unit,
        negativeActionEvent: () -> Unit,
        isCancelable: Boolean,
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(alertTitle)
            .setMessage(alertMessage)
            .setPositiveButton(
                positiveButtonTextRef,
                DialogHelperPositiveClickListener(positiveActionEvent)
            )
            .setNegativeButton(
                negativeButtonTextRef,
                NegativeClickListener(negativeActionEvent)
            )
            .setCancelable(isCancelable)
            .create()

        dialog.setOnShowListener(AlertAnnounceShowListener(this, dialog))

        dialog.show()

        return dialog
    }

    /**
     * Has the same shape as createDialog, but takes a string title and message and uses different
     * listener types for each button.
     */
    override fun createAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonTextRef: Int,
        negativeButtonTextRef: Int,
        positiveActionEvent: () -> Unit,
        negativeActionEvent: () -> Unit,
        isCancelable: Boolean
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                positiveButtonTextRef,
                DialogClickListener(positiveActionEvent)
            )
            .setNegativeButton(
                negativeButtonTextRef,
                ConfirmClickListener(negativeActionEvent)
            )
            .setCancelable(isCancelable)
            .create()

        dialog.setOnShowListener(MessageShowListener(this, dialog))

        dialog.show()

        return dialog
    }

    /**
     * The session dialog is created from an empty builder and set up directly on the dialog,
     * because AlertDialog.setButton must be called before show.
     */
    override fun createSessionDialog(
        context: BaseSessionActivity,
        alertMessageRef: Int,
        positiveButtonTextRef: Int,
        negativeButtonTextRef: Int,
        positiveActionEvent: () -> Unit,
        negativeActionEvent: () -> Unit
    ): AlertDialog {

        val builder = AlertDialog.Builder(context)
        val alert = builder.create()

        val positiveText: String = context.getString(positiveButtonTextRef)
        val negativeText: String = context.getString(negativeButtonTextRef)
        val messageString: String = context.getString(alertMessageRef)

        // The message text is placed in the dialog's title slot
        alert.setTitle(messageString)
        alert.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, DialogPositiveListener(positiveActionEvent, alert))
        alert.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, DialogNegativeListener(negativeActionEvent, alert))

        // Neither the back press nor a tap outside closes it, so the user must pick one of the two
        // buttons; both button listeners also receive the dialog.
        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
        alert.setOnShowListener(SessionShowListener(this, alert))
        alert.show()

        return alert
    }

    /**
     * Observes the connectivity LiveData from showChoice and colors and enables the dialog's
     * positive button.
     */
    class DialogStatusObserver(
        val context: Context,
        val dialog: AlertDialog,
    ) : Observer<Any?> {
        /**
         * A null value is ignored. True enables the button in the orange color, and false disables
         * it in the disabled color. The safe call on getButton leaves everything unchanged if the
         * button is absent.
         */
        override fun onChanged(value: Any?) {
            (value as Boolean?)?.let { isNetworkAvailable ->
                if (isNetworkAvailable) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.also {
                        it.setTextColor(
                            context.getColor(R.color.cornerstone_official_orange)
                        )
                        it.isEnabled = true
                    }
                } else {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.also {
                        it.setTextColor(
                            context.getColor(R.color.disable_black_color)
                        )
                        it.isEnabled = false
                    }
                }
            }
        }
    }
}
