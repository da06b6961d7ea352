/*
 * Builds an open-document intent for the given MIME types and reads back the picked Uri.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 *  A contract for opening documents using the system's document picker.
 */
internal class DocumentOpenContract : n2<Array<String>, Uri?>() {
    /**
     * The wildcard type lets EXTRA_MIME_TYPES narrow the choice.
     */
    override fun a(context: Context, input: Array<String>): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .setType("*/*")

    /**
     * The result is null on cancel or when no data came back.
     */
    override fun c(intent: Intent?, resultCode: Int): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null

    /**
     * With no immediate result, the picker is always launched.
     */
    override fun b(
        context: Context,
        input: Array<String>
    ): n2.a<Uri?>? {
        // do nothing
        return null
    }
}
