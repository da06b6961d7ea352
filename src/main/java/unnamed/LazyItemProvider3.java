/*
 * Holds three functions for a lazy list: one computes an item's key from its index, one its
 * content type, and one composes its content from the item scope, index, composer and changed
 * flags. getKey and getType return the first two as stored; content is read directly from its
 * field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemProvider3 implements LazyItemProvider2.ItemKeyProvider {
    public final Function4<LazyItemScope, Integer, MutableSession, Integer, Unit> content;
    public final Function1<Integer, Object> keyProvider;
    public final Function1<Integer, Object> typeProvider;

    public LazyItemProvider3(Function1<? super Integer, ? extends Object> keyProvider, Function1<? super Integer, ? extends Object> typeProvider, Function4<? super LazyItemScope, ? super Integer, ? super MutableSession, ? super Integer, Unit> content) {
        // Unchecked casts narrow the wildcard types; the same function objects are kept.
        this.keyProvider = (Function1<Integer, Object>)keyProvider;
        this.typeProvider = (Function1<Integer, Object>)typeProvider;
        this.content = (Function4<LazyItemScope, Integer, MutableSession, Integer, Unit>)content;
    }

    @Override
    public final Function1<Integer, Object> getKey() {
        return this.keyProvider;
    }

    @Override
    public final Function1<Integer, Object> getType() {
        return this.typeProvider;
    }
}
