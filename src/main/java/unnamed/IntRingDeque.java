/*
 * Append-only int ring buffer whose power-of-two capacity lets mask wrap indices. head equals tail
 * only when the buffer is empty, because addLast doubles the array as soon as an append makes them
 * meet.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.JvmOverloads;

public final class IntRingDeque {
    public int mask;
    public int[] elements;
    public int head;
    public int tail;

    public final void addLast(int element) {
        int[] oldElements = elements;
        int i = tail;
        elements[i] = element;
        int newTail = (i + 1) & mask;
        tail = newTail;
        // Example: with capacity 8 and head 3, the eighth element wraps tail to 3. Slots 3–7 then
        // move to 0–4 and slots 0–2 to 5–7, leaving head 0, tail 8 and mask 15.
        if (newTail == head) {
            int size = oldElements.length;
            int headToEnd = size - head;
            int newSized = size << 1;
            // A doubled length of 2^31 wraps negative and is rejected here.
            if (newSized < 0) throw new RuntimeException("Max array capacity exceeded");
            int[] newElements = new int[newSized];
            ArraysKt.copyInto(elements, newElements, 0, head, size);
            ArraysKt.copyInto(oldElements, newElements, headToEnd, 0, head);
            elements = newElements;
            head = 0;
            tail = size;
            mask = newSized - 1;
        }
    }

    @JvmOverloads
    public IntRingDeque() {
        int capacity = 8;
        if (Integer.bitCount(8) != 1) {
            capacity = Integer.highestOneBit(7) << 1;
        }
        mask = capacity - 1;
        elements = new int[capacity];
    }
}
