/*
 * Listener that receives a ValueUpdate whenever a value changes.
 */
package unnamed;

public interface ValueListener extends BaseListener {
    void onValueChanged(ValueUpdate update);
}
