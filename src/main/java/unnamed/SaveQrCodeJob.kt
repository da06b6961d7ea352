package unnamed

import com.zalnovik.learning.qrCode.UserQRCodeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The QR code save of Android versions before 10: asks for the storage permission, then saves.
 */
@Suppress("FunctionName")
fun SaveQrCodeJob(fragment: UserQRCodeFragment, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    SaveQrCodePermission(fragment).run()
}
