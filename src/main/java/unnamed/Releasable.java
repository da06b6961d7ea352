/*
 * Deprecated contract for objects that can be released and reset.
 */
package unnamed;

@Deprecated
public interface Releasable {
  public void release();
  public void reset();
}
