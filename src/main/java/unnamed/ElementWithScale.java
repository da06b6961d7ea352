/*
 * Coroutine context element that exposes a density value. Every implementation reports the single
 * ElementKey.KEY, so a context lookup by that key finds at most one such element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ElementWithScale extends CoroutineContext.Element {
    public static final class ElementKey implements CoroutineContext.Key<ElementWithScale> {

        public static final ElementKey KEY = new ElementKey();
    }

    float getDensity();

    @Override // kotlin.coroutines.CoroutineContext.Element
    default CoroutineContext.Key<?> getKey() {
        return ElementKey.KEY;
    }
}
