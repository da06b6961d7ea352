/*
 * Function that sets hasRange on the given FilterState; DEFAULT is one shared instance with arity
 * 1.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NavOptionsLambda(arity: Int) : Lambda<Unit>(arity), Function1<FilterState, Unit> {

    override fun invoke(navigationOptions: FilterState) {
        navigationOptions.hasRange = true
    }

    companion object {
        @JvmField
        val DEFAULT = NavOptionsLambda(1)
    }
}
