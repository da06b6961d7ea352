/*
 * Growable list of primitive doubles held in array, with the first size slots in use. Each write
 * first calls ensureIsMutable; the mutable flag goes to the superclass. Equals and hashCode work
 * on each element's bit pattern, addAll copies another DoubleArrayList's array in one block, and
 * other collections fall back to the superclass.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends AbstractProtoList implements RandomAccess {
   /**
    * Count of slots in use; array.length is the capacity and may be larger.
    */
   public int size;
   public double[] array;

   static {
      new DoubleArrayList(new double[0], 0, false);
   }

   public DoubleArrayList() {
      // Starts mutable with capacity 10 and size 0.
      this(new double[10], 0, true);
   }

   public DoubleArrayList(double[] array, int size, boolean mutable) {
      super(mutable);
      this.array = array;
      this.size = size;
   }

   @Override
   public final void add(int index, Object element) {
      double value = (Double)element;
      this.ensureIsMutable();
      // Valid positions are 0 through size inclusive; index equal to size appends.
      if (index >= 0) {
         int oldSize = this.size;
         if (index <= oldSize) {
            int shifted = index + 1;
            double[] current = this.array;
            int capacity = current.length;
            // With spare capacity the tail shifts right in place; e.g. [a,b,c] in capacity 4,
            // adding x at 1 copies b and c to slots 2 and 3, then x goes into slot 1.
            if (oldSize < capacity) {
               System.arraycopy(current, index, current, shifted, oldSize - index);
            } else {
               byte factor = 3;
               byte divisor = 2;
               byte extra = 1;
               // When full, a new array sized by ArrayGrowth.newCapacity(oldSize, 3, 2, 1)
               // receives the head and the tail already shifted by one, leaving the gap at index.
               current = new double[ArrayGrowth.newCapacity(oldSize, factor, divisor, extra)];
               System.arraycopy(this.array, 0, current, 0, index);
               double[] source = this.array;
               int currentSize = this.size;
               int tail = currentSize - index;
               System.arraycopy(source, index, current, shifted, tail);
               this.array = current;
            }

            this.array[index] = value;
            ++this.size;
            oldSize = super.modCount;
            super.modCount = oldSize + 1;
            return;
         }
      }

      throw new IndexOutOfBoundsException(StringHelper.concat("Index:", index, this.size, ", Size:"));
   }

   @Override
   public final boolean add(Object element) {
      double value = (Double)element;
      this.addDouble(value);
      return true;
   }

   @Override
   public final boolean addAll(Collection collection) {
      this.ensureIsMutable();
      Charset charset = WireEncoding.UTF_8;
      // GetClass() makes a null collection throw NullPointerException before any work.
      collection.getClass();
      if (!(collection instanceof DoubleArrayList)) {
         return super.addAll(collection);
      } else {
         DoubleArrayList other = (DoubleArrayList)collection;
         int count = other.size;
         // An empty source returns false without touching size or modCount.
         if (count == 0) {
            return false;
         } else {
            int oldSize = this.size;
            // Written as a subtraction so the check itself cannot overflow; e.g. oldSize
            // Integer.MAX_VALUE - 2 with count 3 throws.
            if (Integer.MAX_VALUE - oldSize < count) {
               throw new OutOfMemoryError();
            } else {
               count += oldSize;
               double[] current = this.array;
               int capacity = current.length;
               if (count > capacity) {
                  // Grows to exactly the combined size with no spare room; e.g. size 4, capacity
                  // 5, adding 3 gives a 7-slot array.
                  current = Arrays.copyOf(current, count);
                  this.array = current;
               }

               double[] source = other.array;
               double[] target = this.array;
               int offset = this.size;
               int otherSize = other.size;
               System.arraycopy(source, 0, target, offset, otherSize);
               this.size = count;
               offset = super.modCount;
               super.modCount = offset + 1;
               return true;
            }
         }
      }
   }

   public final void addDouble(double value) {
      this.ensureIsMutable();
      int currentSize = this.size;
      double[] current = this.array;
      int capacity = current.length;
      // Grows only when every slot is full, using the same growth rule as the index add.
      if (currentSize == capacity) {
         byte factor = 3;
         byte divisor = 2;
         byte extra = 1;
         current = new double[ArrayGrowth.newCapacity(currentSize, factor, divisor, extra)];
         double[] source = this.array;
         System.arraycopy(source, 0, current, 0, currentSize);
         this.array = current;
      }

      double[] target = this.array;
      int position = this.size++;
      target[position] = value;
   }

   @Override
   public final boolean contains(Object element) {
      return this.indexOf(element) != -1;
   }

   public final void checkIndex(int index) {
      // Accepts 0 through size - 1, so unlike add it rejects index equal to size.
      if (index < 0 || index >= this.size) {
         throw new IndexOutOfBoundsException(StringHelper.concat("Index:", index, this.size, ", Size:"));
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean sameType = other instanceof DoubleArrayList;
         if (!sameType) {
            // A list of any other type is compared by the superclass.
            return super.equals(other);
         } else {
            DoubleArrayList list = (DoubleArrayList)other;
            int ownSize = this.size;
            int otherSize = list.size;
            if (ownSize != otherSize) {
               return false;
            } else {
               double[] otherArray = list.array;

               for(int i = 0; i < this.size; ++i) {
                  double own = this.array[i];
                  double theirs = otherArray[i];
                  // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, consistent
                  // with hashCode.
                  if (Double.doubleToLongBits(own) != Double.doubleToLongBits(theirs)) {
                     return false;
                  }
               }

               return true;
            }
         }
      }
   }

   @Override
   public final Object get(int index) {
      this.checkIndex(index);
      return this.array[index];
   }

   @Override
   public final int hashCode() {
      int hash = 1;

      for(int i = 0; i < this.size; ++i) {
         double value = this.array[i];
         long bits = Double.doubleToLongBits(value);
         Charset charset = WireEncoding.UTF_8;
         int elementHash = Long.hashCode(bits);
         // Same 31-multiplier scheme as List.hashCode; e.g. the list [0.0] hashes to 31, since the
         // bits of 0.0 are 0.
         hash = hash * 31 + elementHash;
      }

      return hash;
   }

   @Override
   public final int indexOf(Object element) {
      boolean isDouble = element instanceof Double;
      byte notFound = -1;
      if (!isDouble) {
         return notFound;
      } else {
         double value = (Double)element;
         int count = this.size;

         for(int i = 0; i < count; ++i) {
            // Uses ==, unlike equals, so NaN is never found and 0.0 matches -0.0.
            if (this.array[i] == value) {
               return i;
            }
         }

         return notFound;
      }
   }

   @Override
   public final ProtoList mutableCopyWithCapacity(int capacity) {
      ProtoList copy;
      // The copy is mutable and has exactly capacity slots; a capacity below size throws
      // IllegalArgumentException.
      if (capacity >= this.size) {
         double[] copied = Arrays.copyOf(this.array, capacity);
         copy = new DoubleArrayList(copied, this.size, true);
      } else {
         throw new IllegalArgumentException();
      }

      return copy;
   }

   @Override
   public final Object remove(int index) {
      this.ensureIsMutable();
      this.checkIndex(index);
      double[] current = this.array;
      double removed = current[index];
      int currentSize = this.size;
      int last = currentSize - 1;
      // Removing the last element needs no copy; otherwise size - index - 1 elements shift left,
      // e.g. size 5 and index 1 moves 3.
      if (index < last) {
         int from = index + 1;
         int remaining = currentSize - index;
         int one = 1;
         int length = remaining - one;
         System.arraycopy(current, from, current, index, length);
      }

      --this.size;
      int count = super.modCount;
      super.modCount = count + 1;
      return removed;
   }

   @Override
   public final void removeRange(int fromIndex, int toIndex) {
      this.ensureIsMutable();
      // E.g. removing [1,4) from six elements moves elements 4 and 5 down to slots 1 and 2,
      // leaving size 3.
      if (toIndex >= fromIndex) {
         int start = fromIndex;
         int end = toIndex;
         double[] current = this.array;
         int currentSize = this.size;
         int tail = currentSize - toIndex;
         System.arraycopy(current, toIndex, current, fromIndex, tail);
         currentSize -= end - start;
         this.size = currentSize;
         super.modCount += 1;
      } else {
         StringBuilder message = new StringBuilder("toIndex < fromIndex");
         throw new IndexOutOfBoundsException(message.toString());
      }
   }

   @Override
   public final Object set(int index, Object element) {
      double value = (Double)element;
      // Replacing a value is not structural, so modCount is left unchanged.
      this.ensureIsMutable();
      this.checkIndex(index);
      double[] current = this.array;
      double previous = current[index];
      current[index] = value;
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }
}
