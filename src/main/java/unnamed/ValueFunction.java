/*
 * Single-method function from an input of type F to a result of type T.
 */
package unnamed;

import javax.annotation.CheckForNull;

public interface ValueFunction<F, T> {
    T apply(F input);

    @Override
    boolean equals(@CheckForNull Object object);
}
