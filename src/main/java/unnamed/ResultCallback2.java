/*
 * Callback interface that receives one ViewportHint result.
 */
package unnamed;

public interface ResultCallback2 {
   void onResult(ViewportHint hint);
}
