/*
 * Holds two single-function objects. The first returns true only when the state's semantics
 * configuration exists, merges descendants and contains the action key. The second maps any loaded
 * item to the default focus state.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object FlagCheckLambda : Lambda<Boolean>(1), (BottomSheetState) -> Boolean {
    override operator fun invoke(p0: BottomSheetState): Boolean {
        val semanticsConfiguration = p0.semanticsConfiguration()
        return semanticsConfiguration != null &&
            semanticsConfiguration.isMergingDescendants &&
            semanticsConfiguration.entries.containsKey(SemanticsKeyHolder.actionKey)
    }
}

object NOOP_MAPPER : Lambda<FocusRequesterState>(1), (LoadedItem) -> FocusRequesterState {
    override operator fun invoke(p0: LoadedItem): FocusRequesterState {
        return FocusRequesterState.DEFAULT
    }
}
