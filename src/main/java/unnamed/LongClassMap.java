/*
 * Chained hash map from long keys to Class values. A put replaces an existing key's value or
 * prepends a node to its bucket. Once size passes the threshold, put doubles the table and
 * rehashes. The table, capacity and threshold must be set before the first put.
 */
package unnamed;

public final class LongClassMap<T> {
    public Node<T>[] table;
    public int capacity;
    public int threshold;
    public volatile int size;

    public final void put(long key, Class value) {
        // The index xors the high and low 32 bits, clears the sign bit, then takes the value
        // modulo capacity. For example, key 5 with capacity 8 lands in bucket 5.
        int index = (((int) (key >>> 32) ^ (int) key) & 0x7fffffff) % this.capacity;
        Node<T> head = table[index];
        for (Node<T> node = head; node != null; node = node.next) {
            if (node.key == key) {
                node.value = value;
                return;
            }
        }
        // New keys go to the head of their bucket, ahead of the old chain.
        table[index] = new Node<>(key, value, head);
        size++;
        // grow the table and rehash every entry once over the threshold
        if (size > this.threshold) {
            int oldCapacity = this.capacity;
            int newCapacity = oldCapacity * 2;
            Node[] newTable = new Node[newCapacity];
            Node<T>[] oldTable = table;
            int length = oldTable.length;
            for (int i = 0; i < length; i++) {
                Node next;
                for (Node node = oldTable[i]; node != null; node = next) {
                    long nodeKey = node.key;
                    int newIndex = (((int) nodeKey ^ (int) (nodeKey >>> 32)) & 0x7fffffff) % newCapacity;
                    next = node.next;
                    // Nodes are relinked rather than copied. Each one is pushed onto the front of
                    // its new bucket, so nodes sharing a bucket come out in reverse order.
                    node.next = newTable[newIndex];
                    newTable[newIndex] = node;
                }
            }
            table = newTable;
            this.capacity = newCapacity;
            // Example: growing from 16 to 32 sets the threshold to 16 * 8 / 3 = 42.
            this.threshold = oldCapacity * 8 / 3;
        }
    }

    /**
     * Singly linked bucket entry whose key is fixed but whose value a put can overwrite.
     */
    public static final class Node<T> {
        public final long key;
        public Class value;
        public Node<T> next;

        public Node(long key, Class value, Node next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }
}
