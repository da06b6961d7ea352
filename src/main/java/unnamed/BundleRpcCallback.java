/*
 * Turns a finished task into its Bundle result. When the task failed, it throws an IOException
 * with message SERVICE_NOT_AVAILABLE, carrying the task's exception as its cause.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public final class BundleRpcCallback implements TaskContinuation {
   public static final BundleRpcCallback INSTANCE = new BundleRpcCallback();

   @Override
   public final Object parseResponse(LoadTask task) throws IOException {
      if (task.isSuccessful()) {
         // The cast throws ClassCastException if a successful task holds something other than a
         // Bundle.
         return (Bundle)task.getResult();
      }

      if (Log.isLoggable("Rpc", 3)) {
         "Error making request: ".concat(String.valueOf(task.getException()));
      }

      throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
   }
}
