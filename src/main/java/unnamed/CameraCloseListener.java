/*
 * Handles a camera-core callback by running a DeferredCloseTask for the owner's current target on
 * that target's own executor.
 */
package unnamed;

public final class CameraCloseListener implements androidx.camera.core.b.a {
   public final androidx.camera.core.c.b owner;

   public CameraCloseListener(androidx.camera.core.c.b owner) {
      this.owner = owner;
   }

   @Override
   public final void b(androidx.camera.core.b proxy) {
      androidx.camera.core.c target = this.owner.e.get();
      // When the owner's reference yields null, the callback does nothing.
      if (target != null) {
         DeferredCloseTask task = new DeferredCloseTask(target);
         target.u.execute(task);
      }
   }
}
