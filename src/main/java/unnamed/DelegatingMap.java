/*
 * Abstract Map that forwards each operation it overrides to delegate(), calling delegate() afresh
 * on every call so a subclass chooses the backing map each time. Mutators and values() are final,
 * while lookups, size and the key and entry views can still be overridden. Views are returned
 * straight from the delegate, not wrapped.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class DelegatingMap<K, V> extends AbstractMapBase implements Map<K, V> {
    public abstract Map<K, V> delegate();

    @Override
    public final void clear() {
        delegate().clear();
    }

    @Override
    public boolean containsKey(@CheckForNull Object key) {
        return delegate().containsKey(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return delegate().entrySet();
    }

    @Override
    @CheckForNull
    public V get(@CheckForNull Object key) {
        return delegate().get(key);
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return delegate().keySet();
    }

    @Override
    public final @CheckForNull V put(K key, V value) {
        return delegate().put(key, value);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        delegate().putAll(map);
    }

    @Override
    public final @CheckForNull V remove(@CheckForNull Object key) {
        return delegate().remove(key);
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @Override
    public final Collection<V> values() {
        return delegate().values();
    }

    /**
     * The int argument is passed to AbstractMapBase unchanged.
     */
    public DelegatingMap(int i) {
        super(i);
    }
}
