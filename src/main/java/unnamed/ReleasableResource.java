/*
 * Base type whose nested implementation keeps a volatile released flag; checkNotReleased throws
 * IllegalStateException once that flag is set.
 */
package unnamed;

public abstract class ReleasableResource {

   public static final class ReleasableImpl extends ReleasableResource {

      public volatile boolean released;


      public final void checkNotReleased() {
         if(this.released) {
            throw new IllegalStateException("Already released");
         }
      }
   }
}
