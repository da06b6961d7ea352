/*
 * Keeps a value in a mutable state cell seeded with the initial value; update replaces that value.
 */
package unnamed;

public final class MutableTargetState<S> extends StateHolder<S> {

   public final StateCell liveData;


   public MutableTargetState(S initial) {
      this.liveData = SnapshotStateUtilKt.mutableStateOf(initial);
      SnapshotStateUtilKt.mutableStateOf(initial);
   }

   public final void update(S value) {
      this.liveData.setValue(value);
   }
}
