/*
 * Adapts a call with two arguments into ObservationDetailsViewModel.handleWorkState. It casts the
 * arguments to a WorkInfo.State and a String id and passes the stored callback along.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.work.WorkInfo;

public final class WorkStateCallbackInvoker implements Function2 {
   public final Function1<String, Unit> callback;

   public WorkStateCallbackInvoker(ObservationDetailsViewModel viewModel, Function1<String, Unit> callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object state, Object id) {
      ObservationDetailsViewModel.handleWorkState((WorkInfo.State) state, (String) id, this.callback);
      // Function2 must return an object, so Unit is returned to stand for no result.
      return Unit.INSTANCE;
   }
}
