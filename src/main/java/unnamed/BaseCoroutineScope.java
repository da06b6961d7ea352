/*
 * Abstract kotlinx CoroutineScope base that adds no members of its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class BaseCoroutineScope implements CoroutineScope {
}
