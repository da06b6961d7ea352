package com.zalnovik.learning.assessment

/**
 * An attempt's pages as their Previous button (PreviousClickListener) sees them: the [listener] that turns back a
 * page. Written from its caller.
 */
class AssessmentScreen(@JvmField val listener: Listener) {

    interface Listener {
        fun onPrevious()
    }
}
