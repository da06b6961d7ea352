/*
 * Insertion-ordered map stored as a doubly linked list of nodes whose key and value are fixed,
 * with each lookup done by a linear scan. Every iterator returned by iterator() is registered in a
 * WeakHashMap. Before remove() unlinks a node, it tells each registered iterator so the iterator
 * can step past the entry, which lets callers remove entries while iterating. equals, hashCode and
 * toString all walk the entries through iterator(), so each of them also registers an iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * LinkedHashMap analog, which allows modifications during iterations.
 */
public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * head is the oldest entry and tail the newest; both are null exactly when the map is empty.
     */
    public Node<K, V> head;
    public Node<K, V> tail;
    public final WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Number of linked nodes; only putIfAbsent and remove change it.
     */
    public int size = 0;

    /**
     * Scans from head and calls equals on each stored key, returning null when nothing matches, so
     * stored keys must be non-null.
     */
    public Node<K, V> findNode(K k) {
        Node<K, V> node = head;
        while (node != null) {
            if (node.key.equals(k)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    /**
     * An existing key keeps its value and that value is returned; a new key is appended at the
     * tail and null is returned, so a stored null value looks the same as an absent one.
     */
    public V putIfAbsent(K k, V v) {
        Node<K, V> entry = findNode(k);
        if (entry != null) {
            return entry.value;
        }

        Node<K, V> newNode = new Node<>(k, v);
        ++size;
        // In an empty map, the new node becomes both head and tail.
        if (tail == null) {
            head = newNode;
            tail = newNode;
        } else {
            tail.next = newNode;
            newNode.prev = tail;
            tail = newNode;
        }
        return null;
    }

    /**
     * Returns the removed value, or null when the key is absent.
     */
    public V remove(K k) {
        Node<K, V> toRemove = findNode(k);
        if (toRemove == null) {
            return null;
        }

        --size;

        // Iterators are adjusted before unlinking because they step along this node's prev and
        // next links, which are cleared below.
        if (!iterators.isEmpty()) {
            for (SupportRemove<K, V> iter : iterators.keySet()) {
                iter.supportRemove(toRemove);
            }
        }

        Node<K, V> prev = toRemove.prev;
        if (prev != null) {
            prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        Node<K, V> next = toRemove.next;
        if (next != null) {
            next.prev = toRemove.prev;
        } else {
            tail = toRemove.prev;
        }

        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof IterableLinkedMap)) {
            return false;
        }

        final IterableLinkedMap<?, ?> that = (IterableLinkedMap<?, ?>) obj;

        // Different sizes mean the maps are unequal; otherwise entries are compared in order with
        // Node.equals, so the same pairs in a different order are unequal.
        if (this.size != that.size) {
            return false;
        }

        Iterator<Map.Entry<K, V>> ours = iterator();
        Iterator<?> theirs = that.iterator();
        while (ours.hasNext() && theirs.hasNext())
        {
            Object o1 = ours.next();
            Object o2 = theirs.next();
            if ((o1 == null && o2 != null) || (o1 != null && !o1.equals(o2))) {
                return false;
            }
        }

        return !ours.hasNext() && !theirs.hasNext();
    }

    @Override
    public int hashCode() {
        // Sums the entry hashes, so the result does not depend on order even though equals does.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Walks from the current head up to the current tail and no further, so entries appended
        // after the iterator is created are not visited; an empty map yields no entries.
        AscendingIterator<K, V> dii = new AscendingIterator<>(head, tail);
        iterators.put(dii, Boolean.FALSE);
        return dii;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            b.append(iterator.next().toString());
            if (iterator.hasNext()) {
                b.append(", ");
            }
        }
        b.append("]");
        return b.toString();
    }

    /**
     * List link and Map.Entry in one; the key and value are fixed, and setValue always throws.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof Node)) {
                return false;
            }
            final Node<?, ?> entry = (Node<?, ?>) obj;
            // Calls equals on this node's key and value, so both must be non-null.
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, the usual Map.Entry formula.
            return key.hashCode() ^ value.hashCode();
        }
    }

    /**
     * Callback through which the map tells an iterator that a node is about to be unlinked.
     */
    public static abstract class SupportRemove<K, V> {
        public abstract void supportRemove(Node<K, V> entry);
    }

    /**
     * Visits nodes from nextNode through end inclusive; the subclasses supply forward and
     * backward, so the same logic serves both directions.
     */
    public static abstract class ListIterator2<K, V> extends SupportRemove<K, V> implements Iterator {
        public Node<K, V> nextNode;
        public Node<K, V> end;

        public ListIterator2(Node<K, V> start, Node<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.nextNode = start;
        }

        public abstract Node<K, V> backward(Node<K, V> current);

        public abstract Node<K, V> forward(Node<K, V> current);

        /**
         * Example: for list A,B,C with nextNode B and end C, removing B moves nextNode to C;
         * removing C instead moves end back to B. When the removed node is both nextNode and end,
         * the iterator ends.
         */
        @Override
        public void supportRemove(Node<K, V> entry) {
            if (end == entry && entry == nextNode) {
                nextNode = null;
                end = null;
            }

            if (end == entry) {
                end = backward(end);
            }

            if (nextNode == entry) {
                nextNode = nextNode != end && end != null ? forward(nextNode) : null;
            }
        }

        @Override
        public boolean hasNext() {
            return nextNode != null;
        }

        @Override
        public Object next() {
            Node<K, V> result = nextNode;
            // After the end node has been returned, or when end is null, nextNode becomes null and
            // hasNext turns false.
            nextNode = nextNode != end && end != null ? forward(nextNode) : null;
            return result;
        }
    }

    /**
     * Moves from head toward tail: forward follows next and backward follows prev.
     */
    public static final class AscendingIterator<K, V> extends ListIterator2<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> backward(Node<K, V> entry) {
            return entry.prev;
        }

        @Override
        public Node<K, V> forward(Node<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * Reverses AscendingIterator: forward follows prev and backward follows next.
     */
    public static final class DescendingIterator<K, V> extends ListIterator2<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> backward(Node<K, V> entry) {
            return entry.next;
        }

        @Override
        public Node<K, V> forward(Node<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Starts before the first entry and moves a cursor along next links, reading head and each
     * next link at the moment of the call, so entries appended later are still reached.
     */
    public final class ForwardIterator extends SupportRemove<K, V> implements Iterator {
        public Node<K, V> cursor;
        public boolean beforeStart = true;

        /**
         * When the cursor's node is removed, the cursor steps back to prev so the next call
         * continues with the node after it. If that node was the first entry, the iterator returns
         * to before-start and next() reads the new head.
         */
        @Override
        public void supportRemove(Node<K, V> entry) {
            if (entry == cursor) {
                cursor = cursor.prev;
                beforeStart = cursor == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            return cursor != null && cursor.next != null;
        }

        @Override
        public Object next() {
            if (beforeStart) {
                beforeStart = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }
}
