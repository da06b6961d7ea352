/*
 * Gives every subclass its own loading state, which starts as false.
 */
package unnamed;

public abstract class StateHolder<S> {
    public final MutableState2 loading = SnapshotStateUtilKt.mutableStateOf(Boolean.FALSE);
}
