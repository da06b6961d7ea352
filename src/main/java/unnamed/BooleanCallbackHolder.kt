package unnamed

/** What ViewModelSupplier6's other kind calls back with false (its only caller; written from it). */
interface BooleanCallbackHolder {
    fun callback(value: Boolean)
}
