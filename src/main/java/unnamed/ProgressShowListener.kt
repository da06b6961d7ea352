package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The goal-progress dialog once shown: its buttons take the theme color; Submit hands a typed
 * value to the caller and closes the dialog, and does nothing while the field is empty.
 */
class ProgressShowListener(
    private val alertDialog: AlertDialog,
    private val colorUtils: ColorUtils,
    private val primaryColor: Int,
    private val binding: GoalProgressUpdateDialogBinding,
    private val positiveActionEvent: (String) -> Unit,
    private val context: Context
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        binding.progressInput.backgroundTintList = colorUtils.getColorStateList(primaryColor)
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(primaryColor)
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
            setTextColor(primaryColor)
            setOnClickListener {
                val progress = binding.progressInput.text.toString().trim()
                if (progress.isNotEmpty()) {
                    positiveActionEvent(progress)
                    alertDialog.dismiss()
                }
            }
        }
    }
}
