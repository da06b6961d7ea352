/*
 * Holds the emoji support state and creates it once EmojiCompat is configured, falling back to
 * DisabledEmojiSupport until then.
 */
package unnamed

import androidx.emoji2.text.EmojiCompat

object EmojiSupportCache {
    @JvmField
    val emojiState: EmojiSupportState = EmojiSupportState().also {
        // The state is created at object initialization only if EmojiCompat is already configured;
        // otherwise it stays null for getEmojiSupport to fill in later.
        it.loadState = if (EmojiCompat.isConfigured()) it.createLoadState() else null
    }

   fun getEmojiSupport(): ValueHolder2<Boolean> {
        val state = emojiState
        val current = state.loadState
        return if (current != null) {
            current
        } else if (EmojiCompat.isConfigured()) {
            val created = state.createLoadState()
            state.loadState = created
            created!!
        } else {
            // The fallback is not stored, so each later call checks the configuration again.
            DisabledEmojiSupport
        }
    }
}
