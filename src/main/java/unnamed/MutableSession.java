/*
 * Contract for a composition session: groups, nodes, values, scopes and keys, plus lifecycle calls
 * such as commit, flush, reset and release. The default setEnabled, setAlpha, setFlags, setTimeout
 * and containsInstance methods each box their argument and delegate to containsItem, so
 * implementers supply only that one check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface MutableSession
{
    void startGroup();

    void endGroup();

    void updateValue(Object value);

    int getCurrentKey();

    ComposerImpl.Snapshot getSnapshot();

    void skipGroup();

    void startNode();

    void endNode();

    boolean containsItem(Object item);

    void setIndex(int index);

    void addCallback(Function0<Unit> callback);

    void release();

    ScopeHandle getScope();

    default boolean setEnabled(boolean enabled) {
        return containsItem(enabled);
    }

    void commit();

    void beginKey(int key);

    Object nextValue();

    default boolean setAlpha(float verticalOrigin) {
        return containsItem(verticalOrigin);
    }

    default boolean setFlags(int flags) {
        return containsItem(flags);
    }

    default boolean setTimeout(long timeoutMillis) {
        return containsItem(timeoutMillis);
    }

    ScopeReference getCurrentScope();

    default boolean containsInstance(Object item) {
        return containsItem(item);
    }

    boolean isEmpty();

    void recordValue(Object value);

    void setSkipping(boolean skipping);

    ComposerImpl startRestart(int key);

    void putValue(int key, Object value);

    void reset();

    boolean canSkip();

    NodeApplier<?> getTarget();

    void addScope(ScopeRecord scope);

    <T> void createNode(Function0<? extends T> factory);

    <T> T consume(LocalKey<T> key);

    <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block);

    void flush();

    CoroutineContext getCoroutineContext();

    CompositionRecord getComposition();

    /**
     * Holds one shared EmptyValue instance, which prints as "Empty".
     */
    final class Defaults {
        public static final EmptyValue EMPTY = new EmptyValue();
    }
}
