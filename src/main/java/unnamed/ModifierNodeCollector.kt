/*
 * Appends each element it is given to collector and returns true on every call.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

class ModifierNodeCollector(val collector: MutableVector<Modifier.Element>): Function1<Modifier.Element, Boolean> {

    override fun invoke(it: Modifier.Element): Boolean {
        collector.add(it)
        return true
    }
}
