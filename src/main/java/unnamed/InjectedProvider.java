/*
 * A javax.inject.Provider subtype that declares no members of its own.
 */
package unnamed;

import javax.inject.Provider;

public interface InjectedProvider<T> extends Provider<T> {
}
