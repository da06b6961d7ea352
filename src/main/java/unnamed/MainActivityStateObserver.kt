package unnamed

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
                val state = (value as Resource).status
                with(owner as GoalAttachmentsFragment) {
                    // isSubmitting is true only while loading. Success and error both clear it.
                    when (state) {
                        Status.Loading -> {
                            mainActivityViewModel.isSubmitting.postValue(true)
                        }

                        Status.Success -> {
                            mainActivityViewModel.isSubmitting.postValue(false)
                        }

                        Status.Error -> {
                            mainActivityViewModel.isSubmitting.postValue(false)
                        }

                    }
                }
            }

            else -> {
                val codes = value as List<*>
                val callback = owner as QrCodeCallbacks
                callback.onQrCodesDetected.invoke(codes)
            }
        }
    }
}
