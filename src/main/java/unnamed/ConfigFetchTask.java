/*
 * Continuation that, when run with a finished task, calls the fetcher's b method with that task, a
 * zero long and the stored map, and returns whatever b returns.
 */
package unnamed;

import java.util.HashMap;

public final class ConfigFetchTask implements TaskContinuation {

   public final com.google.firebase.remoteconfig.internal.c fetcher;
   public final HashMap params;


   public ConfigFetchTask(com.google.firebase.remoteconfig.internal.c fetcher, HashMap params) {
      this.fetcher = fetcher;
      this.params = params;
   }

   @Override
   public final Object then(BaseTask task) {
      HashMap headers = this.params;
      return this.fetcher.b(task, 0L, headers);
   }
}
