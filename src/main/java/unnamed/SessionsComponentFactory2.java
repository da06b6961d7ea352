/*
 * Creates a component by passing the dependency scope to FirebaseSessionsRegistrar.c and returning
 * its result.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionsComponentFactory2 implements ViewModelFactory2 {
   @Override
   public final Object createComponent(DependencyScope scope) {
      return FirebaseSessionsRegistrar.c(scope);
   }
}
