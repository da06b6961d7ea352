package unnamed

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * branch selects the casts. With 0, the owner must be a GoalAttachmentsFragment and the value a
 * Resource. With any other branch, the owner must be a QrCodeCallbacks and the value a List.
 */
class MainActivityStateObserver(
    private val owner: Any,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val state = (value as Resource<*>).status
                with(owner as GoalAttachmentsFragment) {
                    // isSubmitting is true only while loading. Success and error both clear it.
                    when (state) {
                        ResultStatus.LOADING -> {
                            mainActivityViewModel.isSubmitting.postValue(true)
                        }

                        ResultStatus.SUCCESS -> {
                            mainActivityViewModel.isSubmitting.postValue(false)
                        }

                        ResultStatus.ERROR -> {
                            mainActivityViewModel.isSubmitting.postValue(false)
                        }

                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val codes = value as List<Barcode>
                val callback = owner as QrCodeCallbacks
                callback.onQrCodesDetected.invoke(codes)
            }
        }
    }
}
