/*
 * Presents the collection stored under one key of an EQ3's map d as a List and writes every change
 * through to that collection. A top-level list puts its collection into the map when it goes from
 * empty to non-empty, and removes the key when it becomes empty; sub lists pass both steps up to
 * their parent. Most operations first run refreshDelegate, either directly or through size(). This
 * lets an empty top-level list take up a collection stored later, and lets a sub list detect that
 * its parent now wraps a different collection.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public class WrappedList extends AbstractCollection implements List {
   public final EQ3 root;
   /**
    * root and owner are set to the same multimap; root is handed to sub lists, and owner supplies
    * the map d.
    */
   public final EQ3 owner;
   public final Object key;
   public Collection delegate;
   @CheckForNull
   public final WrappedList parent;
   @CheckForNull
   public final Collection parentDelegate;

   public final void add(final int i, final Object object) {
      this.refreshDelegate();
      // Emptiness is checked before the insert, because only the step from empty to non-empty
      // stores the collection: adding to a list for an absent key puts its collection under that
      // key.
      final boolean wasEmpty = this.delegate.isEmpty();
      ((List)this.delegate).add(i, object);
      this.root.getClass();
      if (wasEmpty) {
         this.storeDelegate();
      }
   }

   public final boolean addAll(final int i, final Collection collection) {
      if (collection.isEmpty()) {
         return false;
      } else {
         // An empty argument has already returned false without touching the map; size() here also
         // refreshes the delegate before the insert.
         final int oldSize = this.size();
         boolean changed = ((List)this.delegate).addAll(i, collection);
         if (changed) {
            final int newSize = this.delegate.size();
            this.root.getClass();
            if (oldSize == 0) {
               this.storeDelegate();
               changed = true;
            }
         }

         return changed;
      }
   }

   public final ListIterator listIterator() {
      this.refreshDelegate();
      return new vQ3(this);
   }

   public final Object remove(final int i) {
      this.refreshDelegate();
      // The element is removed first; the key is then dropped from the map only if the top-level
      // collection is now empty.
      final Object object = ((List)this.delegate).remove(i);
      this.root.getClass();
      this.removeIfEmpty();
      return object;
   }

   public final ListIterator listIterator(final int i) {
      this.refreshDelegate();
      return new vQ3(this, i);
   }

   public final boolean remove(@CheckForNull final Object object) {
      this.refreshDelegate();
      final boolean changed = this.delegate.remove(object);
      // Only an actual removal can empty the list, so the map is checked only when changed is
      // true.
      if (changed) {
         this.owner.getClass();
         this.removeIfEmpty();
      }

      return changed;
   }

   public final boolean add(final Object object) {
      this.refreshDelegate();
      final boolean wasEmpty = this.delegate.isEmpty();
      boolean changed = this.delegate.add(object);
      // A delegate that refuses the element returns false, and then nothing is stored.
      if (changed) {
         this.owner.getClass();
         if (wasEmpty) {
            this.storeDelegate();
            changed = true;
         }
      }

      return changed;
   }

   public final boolean addAll(final Collection collection) {
      if (collection.isEmpty()) {
         return false;
      } else {
         final int oldSize = this.size();
         boolean changed = this.delegate.addAll(collection);
         if (changed) {
            final int newSize = this.delegate.size();
            this.owner.getClass();
            if (oldSize == 0) {
               this.storeDelegate();
               changed = true;
            }
         }

         return changed;
      }
   }

   public WrappedList(final EQ3 multimap, final Object key, final List delegate, @CheckForNull final WrappedList parent) {
      super();
      this.root = multimap;
      this.owner = multimap;
      this.key = key;
      this.delegate = delegate;
      this.parent = parent;
      Collection ancestorDelegate;
      if (parent == null) {
         ancestorDelegate = null;
      } else {
         final WrappedList ancestor = parent;
         ancestorDelegate = ancestor.delegate;
      }

      this.parentDelegate = ancestorDelegate;
   }

   // A sub list checks that its parent still wraps the same collection; a top-level
   // list that became empty picks up the collection stored in the map again.
   public final void refreshDelegate() {
      // Refreshing starts at the parent, so the whole chain is current before the identity check.
      // Example: a sub list is taken from an empty top-level list, then another wrapper stores a
      // collection for the key; the parent switches to it on refresh, and the sub list throws
      // ConcurrentModificationException.
      final WrappedList ancestor = this.parent;
      if (ancestor != null) {
         ancestor.refreshDelegate();
         if (ancestor.delegate != this.parentDelegate) {
            throw new ConcurrentModificationException();
         }
      } else if (this.delegate.isEmpty()) {
         final EQ3 multimap = this.owner;
         final Object mapKey = this.key;
         final Collection stored = (Collection)multimap.d.get(mapKey);
         if (stored != null) {
            this.delegate = stored;
         }
      }

   }

   public final void removeIfEmpty() {
      final WrappedList ancestor = this.parent;
      // Only the top-level list decides: the key is removed when its whole collection is empty, so
      // clearing a sub list range that leaves other elements keeps the key.
      if (ancestor != null) {
         ancestor.removeIfEmpty();
      } else if (this.delegate.isEmpty()) {
         this.owner.d.remove(this.key);
      }

   }

   public final void clear() {
      // size() refreshes first; an already empty list returns without touching the map.
      if (this.size() != 0) {
         this.delegate.clear();
         this.owner.getClass();
         this.removeIfEmpty();
      }

   }

   public final boolean contains(@CheckForNull final Object object) {
      this.refreshDelegate();
      return this.delegate.contains(object);
   }

   public final boolean containsAll(final Collection collection) {
      this.refreshDelegate();
      return this.delegate.containsAll(collection);
   }

   public final boolean equals(@CheckForNull final Object object) {
      // Identity is checked before refreshing; otherwise equals and hashCode follow the delegate's
      // contents.
      if (object == this) {
         return true;
      } else {
         this.refreshDelegate();
         return this.delegate.equals(object);
      }
   }

   public final Object get(final int index) {
      this.refreshDelegate();
      return ((List)this.delegate).get(index);
   }

   public final int hashCode() {
      this.refreshDelegate();
      return this.delegate.hashCode();
   }

   public final int indexOf(@CheckForNull final Object object) {
      this.refreshDelegate();
      return ((List)this.delegate).indexOf(object);
   }

   public final Iterator iterator() {
      this.refreshDelegate();
      return new nQ3(this);
   }

   public final int lastIndexOf(@CheckForNull final Object object) {
      this.refreshDelegate();
      return ((List)this.delegate).lastIndexOf(object);
   }

   public final boolean removeAll(final Collection collection) {
      if (collection.isEmpty()) {
         return false;
      } else {
         // Called only to refresh the delegate; the returned size is not used.
         this.size();
         final boolean changed = this.delegate.removeAll(collection);
         if (changed) {
            final int newSize = this.delegate.size();
            this.owner.getClass();
            this.removeIfEmpty();
         }

         return changed;
      }
   }

   public final boolean retainAll(final Collection collection) {
      // A null argument throws NullPointerException here, before the delegate is touched.
      collection.getClass();
      this.size();
      final boolean changed = this.delegate.retainAll(collection);
      if (changed) {
         final int newSize = this.delegate.size();
         this.owner.getClass();
         this.removeIfEmpty();
      }

      return changed;
   }

   public final Object set(final int i, final Object object) {
      this.refreshDelegate();
      // Replacing an element never changes emptiness, so the map is left unchanged.
      return ((List)this.delegate).set(i, object);
   }

   public final int size() {
      this.refreshDelegate();
      return this.delegate.size();
   }

   public final List subList(final int i, final int i2) {
      this.refreshDelegate();
      final List subList = ((List)this.delegate).subList(i, i2);
      // A sub list of a sub list gets the same parent rather than the sub list itself. A
      // RandomAccess range goes to jQ3 with the same arguments, and any other range to a plain
      // WrappedList.
      WrappedList ancestor = this.parent;
      if (ancestor == null) {
         ancestor = this;
      }

      final EQ3 multimap = this.root;
      multimap.getClass();
      final boolean randomAccess = subList instanceof RandomAccess;
      return randomAccess ? new jQ3(multimap, this.key, subList, ancestor) : new WrappedList(multimap, this.key, subList, ancestor);
   }

   public final String toString() {
      this.refreshDelegate();
      return this.delegate.toString();
   }

   public final void storeDelegate() {
      // Only the top-level list writes to the map, putting its current collection under key; a sub
      // list forwards the call up to its parent.
      final WrappedList ancestor = this.parent;
      if (ancestor != null) {
         ancestor.storeDelegate();
      } else {
         final jS3 map = this.owner.d;
         final Object mapKey = this.key;
         final Collection collection = this.delegate;
         map.put(mapKey, collection);
      }

   }
}
