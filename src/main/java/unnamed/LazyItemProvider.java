/*
 * Bundles a grid item's span function, key factory and composable item content. Through the
 * key-provider interface it exposes the key factory and a fixed type lambda.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class LazyItemProvider implements LazyItemProvider2.ItemKeyProvider {
    public final Function2<MapperInput, Integer, GridItemSpan> content;
    public final Function1<Integer, Object> keyFactory;
    public final ComposableLambda itemScope;

    public LazyItemProvider(GridScopeContent scope, Function2 content, Function1 keyFactory, ComposableLambda itemScope) {
        this.content = content;
        this.keyFactory = keyFactory;
        this.itemScope = itemScope;
    }
    @Override
    public final Function1<Integer, Object> getKey() {
        return this.keyFactory;
    }
    @Override
    public final Function1<Integer, Object> getType() {
        // Every item gets the same shared type lambda, whatever the key factory returns.
        return LazyItemProvider2.ItemKeyProvider.Companion.NullTypeLambda.INSTANCE;
    }
}
