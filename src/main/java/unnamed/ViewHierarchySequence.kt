package unnamed

import android.view.View
import android.view.ViewGroup

/** This view followed by all of its descendants. */
fun View.viewHierarchySequence(): Sequence<View> = sequence {
    yield(this@viewHierarchySequence)

    // A plain view yields only itself. Descendants come only from a ViewGroup.
    if (this@viewHierarchySequence is ViewGroup) {
        yieldAll(DescendantsSequence(this@viewHierarchySequence))
    }
}
