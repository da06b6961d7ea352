/*
 * Base for read-only random-access lists. Subclasses supply size() and get(i), and every query,
 * iterator, equality, hash and sub-list operation here is built from those two calls. The
 * index-based add, addAll, remove and set throw UnsupportedOperationException. Iteration goes
 * through ImmutableListIterator, and all empty lists share one instance of it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableListBase extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * One iterator over the empty list, handed out for any empty instance so none is allocated per
     * call.
     */
    public static final ImmutableListIterator emptyListIterator = new ImmutableListIterator(ImmutableObjectList.EMPTY, 0);

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final void add(int i, Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyIntoArray(int index, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[index + i] = get(i);
        }
        return index + size;
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        // Goes through indexOf, so null is never reported as contained.
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        // Identity shortcut avoids walking the elements when comparing a list with itself.
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List other = (List) obj;
            int size = size();
            // Different sizes settle the answer without touching any element.
            if (size != other.size()) {
                return false;
            }
            // Random-access lists are compared index by index in a single pass.
            if (other instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!ObjectEquality.equal(get(i), other.get(i))) {
                        return false;
                    }
                }
                return true;
            }
            // Non-random access fallback: use iterators
            ListIterator leftIt = listIterator(0);
            Iterator rightIt = other.iterator();
            while (leftIt.hasNext()) {
                if (!rightIt.hasNext() || !ObjectEquality.equal(leftIt.next(), rightIt.next())) {
                    return false;
                }
            }
            // The left side is exhausted, so the lists match only if the right side is too.
            return !rightIt.hasNext();
        }
        // Anything that is not a List is unequal, even if it holds the same elements.
        return false;
    }

    @Override
    public final ImmutableListIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final int hashCode() {
        // Uses the List.hashCode formula: start at 1, then h = 31 * h + element hash. For hashes 2
        // and 5 this gives (31 + 2) * 31 + 5 = 1028.
        int size = size();
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = result * 31 + get(i).hashCode();
        }
        return result;
    }

    @Override
    public final int indexOf(@CheckForNull Object obj) {
        // A null argument returns -1 at once instead of scanning.
        if (obj == null) return -1;
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object obj) {
        if (obj == null) return -1;
        // Scans from the last element down, so the highest matching index is found first.
        for (int i = size() - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ImmutableListBase subList(int fromIndex, int toIndex) {
        // IndexChecks validates the range before any view is built.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        int len = toIndex - fromIndex;
        // The full range returns this list itself, and an empty range returns the shared EMPTY
        // list. Any other range is wrapped with its offset and length; for example, subList(1, 4)
        // on 5 elements gives a 3-element view starting at offset 1.
        if (len == size()) {
            return this;
        }
        if (len == 0) {
            return ImmutableObjectList.EMPTY;
        }
        return new SubImmutableList(this, fromIndex, len);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        // index may equal size, which places the iterator after the last element; anything outside
        // 0..size throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexChecks.describeBadIndex(index, size, "index"));
        }
        return isEmpty() ? emptyListIterator : new ImmutableListIterator(this, index);
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object o) {
        throw new UnsupportedOperationException();
    }
}
