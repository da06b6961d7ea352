/*
 * Provider that returns a new ModuleDependency on every get. A null module makes getClass throw a
 * NullPointerException.
 */
package unnamed;

public final class ModuleDependencyProvider implements InjectedProvider {
   public final ServiceModule module;

   public ModuleDependencyProvider(ServiceModule module) {
      this.module = module;
   }

   @Override
   public final Object get() {
      this.module.getClass();
      return new ModuleDependency();
   }
}
