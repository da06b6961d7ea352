/*
 * Callback that toggles the video player's play state, then notifies the listener with true, in
 * that order, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StartAndNotify implements Function0 {

   public final Function1 listener;
   public final VideoPlayerViewModel target;


   public StartAndNotify(VideoPlayerViewModel target, Function1 listener) {
      this.target = target;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      this.target.togglePlayPause();
      this.listener.invoke(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
