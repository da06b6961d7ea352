/*
 * LinkedHashMap whose writes can be turned off with a mutable flag. put, putAll, remove and clear
 * all call checkMutable first and throw UnsupportedOperationException once the flag is false. put
 * and putAll also reject null keys and values. equals and computeHash treat byte[] values by
 * content, so maps holding equal arrays match. EMPTY_MAP is frozen when the class loads, and
 * mutableCopy returns a writable copy of any instance.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap<K, V> extends LinkedHashMap<K, V> {
    public static final FreezableMap EMPTY_MAP = new FreezableMap<>();
    public boolean mutable;

    static {
        // EMPTY_MAP is a single shared instance, so it is frozen here, after the no-argument
        // constructor made it writable.
        EMPTY_MAP.mutable = false;
    }

    public FreezableMap() {
        this.mutable = true;
    }

    /**
     * A byte array is hashed by content, starting from its length and folding h = h*31 + b. For
     * {1, 2} this gives 2, then 63, then 1955. NumberedEnum values throw, and anything else uses
     * its own hashCode.
     */
    public static int computeHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            Charset charset = ProtoUtil.UTF_8;
            int length = bytes.length;
            for (int i = 0; i < bytes.length; i++) {
                length = (length * 31) + bytes[i];
            }
            // A zero result becomes 1; for example, an empty array hashes to 1.
            if (length != 0) {
                return length;
            }
            return 1;
        }
        if (obj instanceof ProtoUtil.NumberedEnum) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final FreezableMap<K, V> mutableCopy() {
        FreezableMap<K, V> freezableMap;
        if (isEmpty()) {
            freezableMap = new FreezableMap<>();
        } else {
            freezableMap = new FreezableMap<>(this);
            // The map-copy constructor leaves mutable at its default of false, so without this
            // line the copy would reject writes. An empty source uses the no-argument constructor,
            // which is already writable.
            freezableMap.mutable = true;
        }
        return freezableMap;
    }

    public final Set<Map.Entry<K, V>> entrySet() {
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    public final boolean equals(Object obj) {
        boolean same;
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            same = true;
        } else {
            same = false;
            if (size() == map.size()) {
                Iterator it = entrySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (map.containsKey(entry.getKey())) {
                            Object value = entry.getValue();
                            Object obj2 = map.get(entry.getKey());
                            // Two byte arrays match when Arrays.equals finds the same contents.
                            // All other values are compared with equals.
                            if ((value instanceof byte[]) && (obj2 instanceof byte[])) {
                                if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                                    break;
                                }
                            } else if (!value.equals(obj2)) {
                                break;
                            }
                        } else {
                            break;
                        }
                    } else {
                        same = true;
                        break;
                    }
                }
            }
        }
        if (same) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : entrySet()) {
            // Per-entry hashes are summed, so the total does not depend on iteration order, just
            // as equals ignores order.
            i += computeHash(entry.getValue()) ^ computeHash(entry.getKey());
        }
        return i;
    }

    @Override
    public final V put(K key, V value) {
        checkMutable();
        Charset charset = ProtoUtil.UTF_8;
        // getClass on a null key or value throws NullPointerException before anything is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        for (K next : map.keySet()) {
            Charset charset = ProtoUtil.UTF_8;
            next.getClass();
            map.get(next).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public FreezableMap(Map map) {
        super(map);
    }
}
