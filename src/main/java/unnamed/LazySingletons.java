/*
 * Holds two shared lazy values; with Kotlin's default synchronized lazy, each factory runs at most
 * once, on first access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazySingletons {
    public static final Lazy firstLazy = LazyKt.lazy(new FirstLazyFactory());
    public static final Lazy secondLazy = LazyKt.lazy(new SecondLazyFactory());
}
