package unnamed

import android.content.DialogInterface
import android.view.View
import com.zalnovik.learning.R

class DialogShowListener5(private val dialogHelper: DialogHelper, private val alertDialog: androidx.appcompat.app.d) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Announces the alert text for accessibility, but only if the dialog's content view is
        // found.
        alertDialog
            .findViewById<View>(android.R.id.content)
            ?.let { content ->
                val desc =
                    alertDialog.context.getString(R.string.alert_dialog)
                AccessibilityUtils.announceText(
                    content,
                    desc
                )
            }

        // Theme colors are applied only when a cached theme is present.
        ThemeColorCache.current()?.first?.let { dialogHelper.store.applyTo(alertDialog, it) }
    }
}
