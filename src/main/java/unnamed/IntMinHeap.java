package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/// A binary heap of int values that keeps the largest value at the root.
public final class IntMinHeap {
    public final ArrayList<Integer> heap = new ArrayList<>();

    public IntMinHeap(int capacity) {
    }

    public final void add(int value) {
        // Skip values already at the root or at the end of the heap.
        if (!heap.isEmpty() &&
                (heap.get(0) == value ||
                        heap.get(heap.size() - 1) == value)
        ) return;

        // Duplicates deeper in the heap can still be added. poll removes every copy of the
        // maximum.
        ArrayList<Integer> arrayList = heap;
        int k = arrayList.size();
        arrayList.add(value);
        while (k > 0) {
            // This is the same as (k - 1) / 2; for example, k = 4 gives parent 1.
            int parent = ((k + 1) >>> 1) - 1;
            int parentInt = arrayList.get(parent);
            // Parents smaller than the value move down. The value is written once, at its final
            // slot.
            if (value <= parentInt) {
                break;
            } else {
                arrayList.set(k, parentInt);
                k = parent;
            }
        }
        arrayList.set(k, value);
    }

    /// Removes the maximum value and any duplicates in the set and returns the maximum value.
    public final int poll() {
        ArrayList<Integer> arrayList = heap;
        int length = arrayList.size();
        // Polling an empty heap is an error.
        if (length <= 0) {
            ErrorLogger.fail("Set is empty");
            throw null;
        }

        int max = arrayList.get(0);

        // While the root still holds the value, remove it and rebuild the heap.
        while (!arrayList.isEmpty() && arrayList.get(0) == max) {
            // The last element replaces the root before the tail is removed, so a one-element heap
            // becomes empty.
            arrayList.set(0, CollectionsKt.last(arrayList));
            arrayList.remove(arrayList.size() - 1);
            int size = arrayList.size();

            // Start rebuilding the heap.
            int i = 0;
            // Only indices below half have a left child. Size 5 gives half 2, so only nodes 0 and
            // 1 are sifted.
            int half = arrayList.size() >>> 1;
            while (i < half) {
                int iValue = arrayList.get(i);
                // The children of i are 2i + 1 and 2i + 2; for example, i = 1 gives 3 and 4.
                int rightIndex = (i + 1) * 2;
                int leftIndex = rightIndex - 1;
                int leftValue = arrayList.get(leftIndex);
                // With an even size, the last parent has no right child.
                if (rightIndex < size) {
                    int rightValue = arrayList.get(rightIndex);
                    if (rightValue > leftValue) {
                        // The right child is the larger one, so swap with it.
                        if (rightValue <= iValue) {
                            break;
                        }
                        arrayList.set(i, rightValue);
                        arrayList.set(rightIndex, iValue);
                        i = rightIndex;
                        continue;
                    }
                }

                // On a tie the parent stays put.
                if (leftValue <= iValue) {
                    break;
                }

                arrayList.set(i, leftValue);
                arrayList.set(leftIndex, iValue);
                i = leftIndex;
            }
        }

        return max;
    }
}
