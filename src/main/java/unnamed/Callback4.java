/*
 * Callback interface with a single method that receives a ResultData.
 */
package unnamed;

public interface Callback4 {
    void onResult(ResultData result);
}
