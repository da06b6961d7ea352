package unnamed

/** What MeetingEditViewModelOrCallbackSupplier's other kind calls back with false (its only caller; written from it). */
interface BooleanCallbackHolder {
    fun callback(value: Boolean)
}
