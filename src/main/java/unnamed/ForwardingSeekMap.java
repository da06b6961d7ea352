/*
 * Forwards c(), i(timeUs) and k() unchanged to the wrapped LP2; subclasses may override i and k,
 * which are not final.
 */
package unnamed;

public class ForwardingSeekMap implements LP2 {
   public final LP2 delegate;

   public ForwardingSeekMap(LP2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean c() {
      return this.delegate.c();
   }

   @Override
   public LP2.a i(long timeUs) {
      return this.delegate.i(timeUs);
   }

   @Override
   public long k() {
      return this.delegate.k();
   }
}
