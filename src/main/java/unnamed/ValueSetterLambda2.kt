package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Stores the clicked value in the owner's selection state, then forwards it
 * to the callback.
 */
class ValueSetterLambda2(
    val owner: AnnotatedTextHighlighter?,
    val callback: ((ClickEvent) -> Unit)?,
) : Lambda<Unit>(1), Function1<ClickEvent, Unit> {

    override fun invoke(event: ClickEvent) {
        // Both owner and callback may be null; each step is skipped on null, and the value is
        // stored before forwarding.
        owner?.selectionState?.setValue(event)
        callback?.invoke(event)
    }
}
