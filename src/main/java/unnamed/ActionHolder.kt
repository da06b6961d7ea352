package unnamed

import android.view.View

/** What AttachmentActionLambda's kind 0 enables: a holder's action button. */
interface ActionHolder {
    val actionButton: View
}
