/*
 * Lazy provider that returns the ComponentRegistrar given to its constructor, the same instance on
 * every get call.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

public final class ComponentRegistrarProvider implements LazyProvider {
   public final ComponentRegistrar registrar;

   public ComponentRegistrarProvider(ComponentRegistrar registrar) {
      this.registrar = registrar;
   }

   @Override
   public final Object get() {
      return this.registrar;
   }
}
