/*
 * Asks for the write-storage permission, then passes the result to SaveQrCodeAction on the main
 * dispatcher, since that action touches views and shows messages.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.zalnovik.learning.qrCode.UserQRCodeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveQrCodePermission(private val fragment: UserQRCodeFragment) {
    suspend fun run() {
        val activity = fragment.activity as AppCompatActivity
        val granted = CoroutineHelper.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
        withContext(Dispatchers.Main) {
            SaveQrCodeAction(granted, fragment).run()
        }
    }
}
