/*
 * Launches image capture into the Uri it is given and reports whether the activity returned
 * RESULT_OK. The photo is written to that Uri, not into the result Intent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

internal class TakePhotoContract : ActivityResultContract<Any, Boolean>() {
    /**
     * The input must be a Uri, or the cast throws.
     */
    override fun createIntent(context: Context, uri: Any): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri as Uri)
    }

    /**
     * Returning null means there is never a cached result, so the camera is always launched.
     */
    override fun getSynchronousResult(
        context: Context,
        uri: Any
    ): SynchronousResult<Boolean>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
