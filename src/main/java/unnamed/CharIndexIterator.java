/*
 * Iterates over the positions of a TextWrapper's text, yielding each index from 0 to length-1 as
 * its decimal string in a new TextWrapper.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharIndexIterator implements Iterator {
    public int index;
    public final TextWrapper text;

    public CharIndexIterator(TextWrapper textWrapper) {
        this.text = textWrapper;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.text.value.length();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Length is read again on every call; past the end, next throws NoSuchElementException.
        if (this.index >= this.text.value.length()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.index = i + 1;
        return new TextWrapper(String.valueOf(i));
    }
}
