package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.work.WorkInfo;

public final class CallbackInvoker2 implements Function2 {
   public final AttachmentCallback callback;

   /**
    * The view model argument is not stored; the static handler gets only the state, id and
    * callback.
    */
   public CallbackInvoker2(ObservationDetailsViewModel viewModel, AttachmentCallback callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object state, Object id) {
      ObservationDetailsViewModel.handleWorkState((WorkInfo.State) state, (String) id, this.callback);
      return Unit.INSTANCE;
   }
}
