package unnamed

import kotlin.jvm.internal.Lambda

class SortOrderComparator(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    companion object {
        @JvmField
        val INSTANCE = SortOrderComparator(2)
    }

    /**
     * Always returns the same tween of 500 with delay 0 and DEFAULT easing, whatever sizes are
     * passed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both sizes are read but do not affect the returned spec.
        val first = (p1 as IntSizeUtils).value
        val second = (p2 as IntSizeUtils).value
        return AnimationSpecs.tween(500, 0, Easings.DEFAULT, 2)
    }
}
