package unnamed

/**
 * A meeting option row follows connectivity: offline it cannot be chosen. mode 2 (edit) also covers the arrow,
 * mode 3 (mark complete) the note under the title.
 */
object ViewRepository {
    fun setClickListenerOption(binder: MoreOptionItemBinding, mode: Int = 1, isConnected: Boolean? = true) {
        val enabled = isConnected != false
        binder.card.isEnabled = enabled
        binder.contentView.isEnabled = enabled
        binder.optionIcon.isEnabled = enabled
        if (mode == 2) binder.nextIcon.isEnabled = enabled
        if (mode == 3) binder.summary.isEnabled = enabled
    }
}
