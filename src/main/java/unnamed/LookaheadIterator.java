/*
 * Iterator that works out the next part only when hasNext needs it, caching it in nextValue and
 * tracking progress in state. Computing a part assumes this is a splitting subclass: it scans text
 * from offset to the next separator character, and limit caps how many parts are produced. next
 * returns the cached part and resets state so the following hasNext computes again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

public abstract class LookaheadIterator<T> implements Iterator<T>
{
    public State state;
    @CheckForNull
    public String nextValue;

    @Override // java.util.Iterator
    public final boolean hasNext()
    {
        // FAILED is set for as long as a part is being computed, so an exception during that step
        // leaves the iterator unusable rather than half-advanced.
        if (this.state == State.FAILED)
        {
            throw new IllegalStateException();
        }
        int ordinal = this.state.ordinal();
        boolean hasNext;
        // The ordinals are 0 READY (a part is cached), 1 NOT_READY (a part must be computed) and 2
        // DONE (no more parts).
        if (ordinal != 0)
        {
            hasNext = true;
            if (ordinal != 2)
            {
                this.state = State.FAILED;
                // the next part is computed by the splitting subclass
                StringSplitter.PartIterator iterator = (StringSplitter.PartIterator) this;
                int start = iterator.offset;
                String part;
                while (true)
                {
                    int end = iterator.offset;
                    // An offset of -1 means the previous part used up the text, which ends
                    // iteration with no value.
                    if (end == -1)
                    {
                        iterator.state = State.DONE;
                        part = null;
                        break;
                    }
                    MatcherPartIterator matcherIterator = (MatcherPartIterator) iterator;
                    CharClass.Predicate separator = matcherIterator.splitter.separator;
                    CharSequence sequence = matcherIterator.text;
                    int length = sequence.length();
                    // The offset has to lie between 0 and the text length. It equals the length
                    // after a trailing separator, and then the scan yields one final empty part,
                    // so "a," gives "a" and "".
                    IndexChecks.checkPositionIndex(end, length);
                    while (true)
                    {
                        if (end >= length)
                        {
                            end = -1;
                            break;
                        }
                        if (separator.matches(sequence.charAt(end)))
                        {
                            break;
                        }
                        end++;
                    }
                    CharSequence text = iterator.text;
                    // With no separator left, the part runs to the end of the text. Otherwise the
                    // next scan starts just after the separator. For "a,,b" the parts are "a", ""
                    // and "b".
                    if (end == -1)
                    {
                        end = text.length();
                        iterator.offset = -1;
                    } else
                    {
                        iterator.offset = end + 1;
                    }
                    int offset = iterator.offset;
                    if (offset == start)
                    {
                        offset++;
                        iterator.offset = offset;
                        if (offset > text.length())
                        {
                            iterator.offset = -1;
                        }
                        continue;
                    }
                    if (start < end)
                    {
                        text.charAt(start);
                    }
                    if (end > start)
                    {
                        text.charAt(end - 1);
                    }
                    int limit = iterator.limit;
                    // On the last allowed part, the remainder of the text is taken whole,
                    // separators included. With limit 2, "a,b,c" gives "a", then "b,c".
                    if (limit == 1)
                    {
                        end = text.length();
                        iterator.offset = -1;
                        if (end > start)
                        {
                            text.charAt(end - 1);
                        }
                    } else
                    {
                        iterator.limit = limit - 1;
                    }
                    part = text.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = part;
                if (this.state != State.DONE)
                {
                    this.state = State.READY;
                } else
                {
                    hasNext = false;
                }
            } else
            {
                hasNext = false;
            }
        } else
        {
            hasNext = true;
        }
        return hasNext;
    }

    @Override // java.util.Iterator
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Consuming the cached part forces the next hasNext to compute a new one.
        this.state = State.NOT_READY;
        String t = this.nextValue;
        this.nextValue = null;
        return (T) t;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }
}
