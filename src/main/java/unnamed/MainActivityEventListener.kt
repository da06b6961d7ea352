package unnamed

import com.zalnovik.learning.main.MainActivity

// Result callback for MainActivity that ignores the result
class MainActivityEventListener : m2<IntentSenderResult> {
    /**
     * Only reads MainActivity.stateFlag; the result passed in is never examined.
     */
    override fun a(result: IntentSenderResult) {
        MainActivity.stateFlag
    }
}
