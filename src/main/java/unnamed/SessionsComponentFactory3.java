/*
 * Builds its component by passing the dependency container to FirebaseSessionsRegistrar.b and
 * returning the result.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionsComponentFactory3 implements ViewModelFactory2 {
    @Override
    public final Object create(DependencyScope container) {
        return FirebaseSessionsRegistrar.b(container);
    }
}
