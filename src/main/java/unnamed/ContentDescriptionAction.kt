/*
 * Acts as a one-argument callback in one of two modes, fixed by the public constructor that was
 * used. A String action writes a combined content description. A function action is called with
 * label.
 */
package unnamed

import android.view.View

class ContentDescriptionAction private constructor(
    @JvmField val kind: Int,
    @JvmField val label: String,
    @JvmField val action: Any
) : (Any?) -> Any? {

    constructor(label: String, action: String) :
        this(0, label, action)

    constructor(label: String, action: (text: String) -> Unit) :
        this(1, label, action)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val receiver = p1 as SemanticsReceiver
            // With label "Save" and action "double tap", the stored description is "Save. double
            // tap".
            receiver.set(
                SemanticsKeys.contentDescription,
                "$label. ${action as String}"
            )
            Unit
        }
        else -> {
            p1 as View
            (action as (String) -> Unit).invoke(label)
            Unit
        }
    }
}
