/*
 * Defines the Registration record: a copy-on-write list of Elements, a version number and an
 * optional callback. The no-argument constructor starts with an empty list, version 0 and no
 * callback. Each Element holds one mutable item.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ListenerRegistry {

   public static final class Registration {

      public final CopyOnWriteArrayList<Element> listeners;
      public final int version;
      public final SourceCallbacks.Callback callback;

      public Registration() {
         this(new CopyOnWriteArrayList<Element>(), 0, null);
      }

      public Registration(CopyOnWriteArrayList<Element> listeners, int version, SourceCallbacks.Callback callback) {
         this.listeners = listeners;
         this.version = version;
         this.callback = callback;
      }

      public static final class Element {

         public Object item;

      }

   }
}
