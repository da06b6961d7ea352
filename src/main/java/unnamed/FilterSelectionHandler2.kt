/*
 * Handles a two-argument callback whose meaning depends on kind: kind 0 toggles a FilterOption in
 * a FilterBean's selection, and any other kind stores a WorkState into a WorkStateHolder, ignoring
 * the second argument.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOption

class FilterSelectionHandler2(
    val target: Any?,
    val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val option = p1 as FilterOption
                val selected = p2 as Boolean
                val bean = target as FilterBean
                // Works on a copy of the current selection, or on a new list when there is none,
                // so the flow receives a different list object.
                val current = bean.selectedOption.value?.toMutableList() ?: ArrayList()
                if (selected) {
                    current.add(option)
                } else {
                    // Deselecting removes every entry for which OptionPredicate returns true;
                    // selecting appends without checking for an existing entry.
                    val predicate = OptionPredicate(option, 1)
                    current.removeIf { predicate.invoke(it) as Boolean }
                }
                val stateFlow = bean.selectedOption
                while (true) {
                    val value = stateFlow.value
                    if (stateFlow.compareAndSet(value, current)) {
                        // isApplied is set only after the selection is stored, to whether the new
                        // selection is non-empty: one option left gives true, none gives false.
                        val isAppliedFlow = bean.isApplied
                        while (true) {
                            val prev = isAppliedFlow.value
                            if (isAppliedFlow.compareAndSet(prev, current.isNotEmpty())) {
                                break
                            }
                        }
                        break
                    }
                }
            }
            else -> {
                val workState = p1 as WorkStates.WorkState
                val holder = target as WorkStateHolder
                holder.state.value = workState
            }
        }
    }
}
