/*
 * Ties a posted callback to a lifecycle: when the owner reaches ON_DESTROY, pending posts of the
 * dispatcher are removed from the handler and the observer unregisters itself, so later lifecycle
 * events no longer reach it.
 */
package unnamed;

import android.os.Handler;
import androidx.lifecycle.Lifecycle;

public final class CallbackCleanupObserver
  implements LifecycleEventObserver
{
  public final Handler handler;
  public final CallbackDispatcher runnable;
  
  public CallbackCleanupObserver(Handler paramHandler, CallbackDispatcher paramCallbackDispatcher)
  {
    handler = paramHandler;
    runnable = paramCallbackDispatcher;
  }
  
  @Override
  public final void onStateChanged(LifecycleOwner paramLifecycleOwner, Lifecycle.Event paramEvent)
  {
    if (paramEvent == Lifecycle.Event.ON_DESTROY)
    {
      handler.removeCallbacks(runnable);
      paramLifecycleOwner.getLifecycle().removeObserver(this);
    }
  }
}
