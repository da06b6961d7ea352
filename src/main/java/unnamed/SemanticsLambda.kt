/*
 * Kind 0 sets text and role semantics from the captured string; any other kind tests whether an
 * event's toast equals the captured one.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class SemanticsLambda(private val captured: Any?, private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            SemanticsHelper.setText(p1 as ValueSetter, AnnotatedText(6, captured as String, null))
            SemanticsHelper.setRole(p1, 0)
        }
        else -> (p1 as ToastEvent).toast == captured as Toast2
    }
}
