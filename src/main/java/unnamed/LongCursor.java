/*
 * Cursor over long values with an EMPTY instance: its next always returns false, and both value
 * getters always throw NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public interface LongCursor {
  /** A {@code LongCursor} with no values. */
  LongCursor EMPTY =
      new LongCursor() {
        @Override
        public boolean next() {
          return false;
        }

        @Override
        public long getCurrentValue() {
          throw new NoSuchElementException();
        }

        @Override
        public long getPeekValue() {
          throw new NoSuchElementException();
        }
      };

  boolean next();

  long getCurrentValue();

  long getPeekValue();
}
