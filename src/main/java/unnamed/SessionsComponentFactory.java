/*
 * Returns whatever FirebaseSessionsRegistrar.f produces from the dependency scope it is given.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionsComponentFactory implements ViewModelFactory2 {
    @Override
    public final Object create(DependencyScope dependencyScope) {
        return FirebaseSessionsRegistrar.f(dependencyScope);
    }
}
